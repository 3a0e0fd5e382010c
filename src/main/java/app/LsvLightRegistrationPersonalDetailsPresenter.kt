package app

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.IdentificationStateInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerResponseInfo
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import o.InputValidator
import o.LsvLightRegistrationContract
import o.LsvLightRegistrationContract.LsvLightRegistrationView
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The personal details step of the LSV light registration: the form starts with the customer's
 * details at the issuer; Next is enabled for a complete form (names, street, postcode and city
 * starting with a letter or digit, an optional house number, a birthday and a valid e-mail) and,
 * once the user confirms, the details go to the registration. A customer not identified yet is
 * identified first, with the details typed.
 */
class LsvLightRegistrationPersonalDetailsPresenter(
    private val issuer: SmartphoneNetworkService,
    private val registration: LsvLightRegistrationCoordinatorPresenter,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<LsvLightRegistrationView>(), LsvLightRegistrationContract.LsvLightRegistrationPresenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loaded: PrivateCustomerResponseInfo? = null

    override fun attachView(view: LsvLightRegistrationView) {
        this.view = view
        view.loadBanner(registration.partnerBank?.merchantLogoUuid)
        view.setNextEnabled(false)
        scope.launch {
            try {
                val customer = issuer.findPrivateCustomerInfo().body() ?: return@launch
                loaded = customer
                view.setFirstName(customer.firstName)
                view.setLastName(customer.lastName)
                view.setDateOfBirth(customer.birthday.format(BIRTHDAY))
                view.setStreet(customer.street)
                view.setStreetNumber(customer.houseNr)
                view.setPostalCode(customer.poCode)
                view.setCity(customer.city)
                view.setEmail(customer.email)
                // The details of an identified customer are not offered to autofill.
                view.setPersonalDetailsAutofill(customer.identificationState != IdentificationStateInfo.IDENTIFIED)
                onFieldChanged()
            } catch (e: IOException) {
                view.showError(e)
            }
        }
    }

    override fun getTitle(): String = registration.partnerBank?.merchantName
        ?: resources.getString(R.string.pkapp_BANK_LSV_light_13_1)

    override fun onFieldChanged() {
        view?.setNextEnabled(details() != null)
    }

    override fun onPersonalDetailsFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) onFieldChanged()
    }

    /** The e-mail error shows when the field is left with an invalid address, and goes while typing. */
    override fun onEmailFocusChanged(hasFocus: Boolean) {
        val view = view ?: return
        view.setEmailError(!hasFocus && !InputValidator.isValidEmail(view.email?.trim()))
    }

    override fun onNextClicked() {
        if (details() != null) view?.showConfirmationDialog()
    }

    override fun onDialogConfirmed() {
        val details = details() ?: return
        if (loaded?.identificationState == IdentificationStateInfo.IDENTIFIED) {
            registration.onPersonalDetailsDone(details)
        } else {
            view?.onCustomerLoaded(PrivateCustomerResponse().apply {
                firstName = details.firstName
                lastName = details.lastName
                birthday = org.joda.time.LocalDate(details.birthday.year, details.birthday.monthValue, details.birthday.dayOfMonth)
                street = details.street
                houseNr = details.houseNr
                poCode = details.poCode
                city = details.city
                email = details.email
            })
        }
    }

    override fun onIdentificationResult() {
        details()?.let { registration.onPersonalDetailsDone(it) }
    }

    /** The form's details, or null while one of them is missing or not valid. */
    private fun details(): PrivateCustomerRequestInfo? {
        val view = view ?: return null
        val firstName = view.firstName.orEmpty()
        val lastName = view.lastName.orEmpty()
        val street = view.street.orEmpty()
        val houseNr = view.streetNumber.orEmpty()
        val poCode = view.postalCode.orEmpty()
        val city = view.city.orEmpty()
        val email = view.email?.trim()
        val valid = firstName.matches(NAME) && lastName.matches(NAME) && street.matches(ADDRESS)
            && poCode.matches(ADDRESS) && city.matches(ADDRESS)
            // The house number is optional; a given one must start with a letter or digit.
            && (houseNr.isEmpty() || houseNr.matches(HOUSE_NUMBER))
            && InputValidator.isValidEmail(email)
        val birthday = try {
            LocalDate.parse(view.dateOfBirth.orEmpty(), BIRTHDAY)
        } catch (e: DateTimeParseException) {
            null
        }
        if (!valid || birthday == null) return null
        return PrivateCustomerRequestInfo(birthday, city = city, countryCode = loaded?.countryCode, email = email,
            firstName = firstName, houseNr = houseNr.ifEmpty { null }, language = loaded?.language, lastName = lastName,
            nationality = loaded?.nationality, poCode = poCode, street = street)
    }

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }

    private companion object {
        val BIRTHDAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMM yyyy")
        val NAME = Regex("^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*$")
        val ADDRESS = Regex("^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*$")
        val HOUSE_NUMBER = Regex("^\\p{Zs}*[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*$")
    }
}
