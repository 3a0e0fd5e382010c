/*
 * Drives a personal-information form: it fills the attached view from a private customer response,
 * checks the typed fields, writes edits back into the stored customer and submits them through the
 * use case, mapping backend error keys to view reactions. attachView sets the view and detachView
 * clears it; later callbacks then skip their view calls. customerStore holds the shared customer,
 * partner bank and bank connection request that onSuccess, save and onNextClicked read and change.
 * save needs a customer already in the store, and onNextClicked marks it pending before saving,
 * but only when online.
 */
package o

import ch.melrivel.issuing.walletapp.model.IdentificationState
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.business.enums.PrivateCustomerResultStatus
import ch.melrivel.payment.datatransfer.identification.requests.AuthenticationRelatedPrivateCustomerRequest
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import javax.inject.Inject

class PersonalInformationPresenter @Inject constructor(proxy: Proxy,
                                                       scheduler: SchedulerProvider,
                                                       dispatcher: UiDispatcher,
                                                       private val privateCustomerUseCase: PrivateCustomerUseCase,
                                                       private val identificationChecker: IdentificationChecker,
                                                       private val customerStore: CustomerData.CustomerStore,
                                                       emailValidator: EmailValidator,
                                                       private val connectivity: ConnectivityChecker)
    : BasePresenter(
        proxy, scheduler, dispatcher
), PersonalInformationContract.Presenter {

    /**
     * Null while no view is attached.
     */
    private var view: PersonalInformationContract.View? = null

    /**
     * Set by onIdentificationSubmitted and never reset here; once true, it stops
     * onIdentificationChecked from showing the default state.
     */
    private var identificationSubmitted: Boolean = false

    /**
     * Returns the shared default stub, cast to the outcome type this presenter works with.
     */
    public override fun serviceStub(): ServiceStub<Outcome<PrivateCustomerResponse, Throwable>> {
        return ServiceStub.Default as ServiceStub<Outcome<PrivateCustomerResponse, Throwable>>
    }

    override fun cancelRequest(cancelled: Boolean) {
        // The flag is ignored; any pending use case call is cancelled.
        privateCustomerUseCase.cancel()
    }

    override fun onSuccess(result: Any?, cached: Boolean) {
        // The result must be a PrivateCustomerResponse; any other type fails this cast.
        val privateCustomerResponse = result as PrivateCustomerResponse
        super.onSuccess(privateCustomerResponse, cached)

        // The response is stored even when no view is attached, so later reads of customerStore
        // see it.
        customerStore.saveCustomer(privateCustomerResponse)
        view?.let { view ->
            val partnerBankResponse = customerStore.partnerBank
            // With no partner bank in the store, the logo is set to null.
            view.setMerchantLogo(if (partnerBankResponse == null) null else partnerBankResponse.merchantLogoUuid)
            view.setFirstName(privateCustomerResponse.firstName)
            view.setLastName(privateCustomerResponse.lastName)
            // A missing birthday shows as an empty string rather than a formatted date.
            view.setBirthday(
                    if (privateCustomerResponse.birthday == null) ""
                    else privateCustomerResponse.birthday!!.toString("dd. MMM yyyy")
            )

            view.setStreet(privateCustomerResponse.street)
            view.setHouseNumber(privateCustomerResponse.houseNr)
            view.setPostalCode(privateCustomerResponse.poCode)
            view.setCity(privateCustomerResponse.city)
            view.setEmail(privateCustomerResponse.email)

            // Fields stay editable unless an identification state is present and counts as
            // verified; a null state leaves them editable.
            view.setFieldsEditable(!(privateCustomerResponse != null
                    && privateCustomerResponse.identificationState != null
                    && IdentificationChecker.isVerified(privateCustomerResponse.identificationState)))
        }
    }

    override fun screenPath(): String {
        val partnerBankResponse = customerStore.partnerBank
        val merchantName = if (partnerBankResponse == null) null else partnerBankResponse.merchantName
        // For a merchant named "X" this gives "/topUpCredit/lsvLight/X/personalInformation"; with
        // no partner bank the segment is "BANK_NOT_FOUND".
        return String.format("/topUpCredit/lsvLight/%s/personalInformation",
                merchantName ?: "BANK_NOT_FOUND")
    }

    override fun attachView(view: PersonalInformationContract.View) {
        this.view = view
    }

    override fun detachView() {
        // The view is cleared before the base class detaches.
        this.view = null
        super.detachView()
    }

    override fun onIdentificationSubmitted() {
        identificationSubmitted = true
    }

    override fun save() {
        val view = view ?: return
        view.clearErrors()

        // Throws if the store holds no customer; the view's values overwrite the stored object in
        // place.
        val customer = customerStore.customer!!
        customer.firstName = view.firstName
        customer.lastName = view.lastName
        customer.birthday = DateConverter.parse(view.birthday)
        customer.street = view.street
        customer.houseNr = view.houseNumber

        // An empty house number is stored as null rather than as an empty string.
        if (customer.houseNr.length == 0) {
            customer.houseNr = null
        }

        customer.poCode = view.postalCode
        customer.city = view.city
        customer.email = view.email

        val bankConnectionRequest = customerStore.bankConnectionRequest
        // The request is mapped after the edits above, so it carries the values just read from the
        // view.
        bankConnectionRequest.customer = CustomerRequestMapper.map(AuthenticationRelatedPrivateCustomerRequest(), customerStore.customer!!)
        // Each callback hides progress through the current view, which may be null by then; only
        // success reloads the store.
        privateCustomerUseCase.execute(customerStore.customer!!, object : PrivateCustomerCallback {
            override fun onComplete(dto: ResponseMetaDTO?) {
                this@PersonalInformationPresenter.view?.hideProgress()
            }

            override fun onSuccess(result: Any?, dto: ResponseMetaDTO?) {
                this@PersonalInformationPresenter.view?.hideProgress()
                customerStore.reload()
            }

            override fun onError(e: Throwable, dto: ResponseMetaDTO?) {
                this@PersonalInformationPresenter.view?.hideProgress()
                // Map the backend error key to the result status shown to the user
                val status = if (e is BackendModuleBusinessError) {
                    // Keys are compared ignoring case; an unknown business key leads to the error
                    // dialog status, and any other throwable to STATUS_UNKNOWN.
                    when {
                        "customerservice.identificationNeeded".equals(e.key, ignoreCase = true) ->
                            PrivateCustomerResultStatus.STATUS_IDENTIFICATION_NEEDED
                        "customerservice.birthdayNotMutable".equals(e.key, ignoreCase = true) ->
                            PrivateCustomerResultStatus.STATUS_BIRTHDAY_NOT_MUTABLE
                        "pkapp_orderservice_sendEsr_identificationPending".equals(e.key, ignoreCase = true) ->
                            PrivateCustomerResultStatus.STATUS_IDENTIFICATION_PENDING
                        else -> PrivateCustomerResultStatus.STATUS_SHOW_ERROR_DIALOG
                    }
                } else {
                    PrivateCustomerResultStatus.STATUS_UNKNOWN
                }
                // Only STATUS_IDENTIFICATION_NEEDED shows the stored customer; every other status
                // passes the error to the view.
                when (status) {
                    PrivateCustomerResultStatus.STATUS_IDENTIFICATION_NEEDED -> {
                        this@PersonalInformationPresenter.view?.showCustomer(customerStore.customer!!)
                    }
                    PrivateCustomerResultStatus.STATUS_SHOW_ERROR_DIALOG -> this@PersonalInformationPresenter.view?.showError(e)
                    else -> this@PersonalInformationPresenter.view?.showError(e)
                }
            }
        })
    }

    /**
     * An unverified result does nothing.
     */
    override fun onIdentificationChecked(verified: Boolean) {
        if (verified) {
            val privateCustomerResponse = customerStore.customer
            // An unverified state leads to the identification required screen; otherwise the default
            // state is shown only if nothing has been submitted yet.
            if (privateCustomerResponse != null && privateCustomerResponse.identificationState != null
                && !IdentificationChecker.isVerified(privateCustomerResponse.identificationState)) {
                view?.showIdentificationRequired()
            } else if (!identificationSubmitted) {
                view?.showDefaultState()
            }
        }
    }

    override fun onEmailChanged(shouldClearRedBorder: Boolean) {
        // A true flag only clears the invalid marker without checking the address.
        if (shouldClearRedBorder) {
            view?.setEmailInvalid(false)
        } else {
            val emailTextView = view
            if (emailTextView != null) {
                emailTextView.setEmailInvalid(emailTextView.email.isNullOrEmpty()
                        || !EmailValidator.isValid(view?.email?.trim()))
            }
        }
    }

    override fun onNextClicked() {
        // Offline clicks are ignored with no feedback.
        if (connectivity.isOnline) {
            val privateCustomerResponse = customerStore.customer
            if (privateCustomerResponse != null) {
                // Setting PENDING before save means the saved customer and the mapped request
                // carry that state.
                privateCustomerResponse.identificationState = IdentificationState.PENDING
            }
            save()
        }
    }

    /**
     * Names must start with a letter, then only letters, marks, punctuation or spaces, so
     * "O'Brien" and "Jean-Luc" pass but "1Anna" fails; street, postal code and city may also start
     * with and contain digits, so "8001" passes.
     */
    override fun validateForm() {
        view?.let { view ->
            var isFormValid = view.firstName.matches("^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*\$".toRegex())
                    && view.lastName.matches("^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*\$".toRegex())
                    && view.street.matches("^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*\$".toRegex())
                    && view.postalCode.matches("^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*\$".toRegex())
                    && view.city.matches("^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*\$".toRegex())
            val houseNr = view.houseNumber
            // An empty house number is allowed, and leading spaces are accepted, so " 12a" passes.
            isFormValid = isFormValid && (houseNr.isEmpty() || houseNr.matches("^\\p{Zs}*[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*\$".toRegex()))
            isFormValid = isFormValid && EmailValidator.isValid(view.email?.trim())

            // The view gets one combined result.
            view.setValid(isFormValid)
        }
    }
}
