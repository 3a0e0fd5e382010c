/*
 * Drives the personal details edit screen. The loaded PrivateCustomerResponse fills the view, the
 * view's edits are compared against it, and ICustomTabsCallback() saves. Three fields carry state
 * between calls: customerData is the loaded baseline, onPostMessage is the known phone number, and
 * onTransact says whether the entered phone differs from it. Detail changes go out as a
 * ConnectionCallbackSaveOperation run through PresenterBase.extraCallbackWithResult, while a phone
 * change goes separately as a MobileNumberChangeRequest through ServiceGateway. The phone number
 * is kept in the PreferencesHolder preferences under SettingKey.PhoneNumber, and the companion
 * helpers write it only while onTransact is false.
 */
package o

import ch.melrivel.issuing.walletapp.model.IdentificationState
import ch.melrivel.issuing.walletapp.model.MobileNumberChangeRequest
import ch.melrivel.issuing.walletapp.model.MobileNumberUpdateResponse
import ch.melrivel.issuing.walletapp.model.OrderState
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import javax.inject.Inject

class PersonalDetailsPresenter @Inject constructor(
       private val api: PreferencesHolder,
       private val identificationRules: IdentificationRules,
       rating: RatingSource,
       private val extraCallback: CustomerRepository,
       private val asInterface: ServiceGateway,
       private val onMessageChannelReady: AddressNavigator,
        event: AddressSource,
        size: AutoSizeSource,
        gl: NavigationCallback
) : PresenterBase(size, gl), CallbackAndContract.Presenter {

    /**
     * Customer last passed to extraCallback(Any, Boolean), and null until then. It is the baseline
     * for detecting changes, comparing the email and checking identification.
     */
    private var customerData: PrivateCustomerResponse? = null
    /**
     * Known phone number. It is set on load from preferences, by extraCallback(value) and by the
     * companion after saves. It is used to detect a phone edit and to restore the field after a
     * failed change request.
     */
    private var onPostMessage: String? = null
    /**
     * True while the entered phone differs from onPostMessage. It keeps the companion helpers and
     * the save path from writing the phone to preferences, and it turns the
     * onMessageChannelReady(enabled) toggle off.
     */
    private var onTransact: Boolean = false

    private val personalDetailsSource: AddressSource = event

    ////////////////////////
    // View callbacks
    //

    override fun extraCallback(customerResponse: Any, z: Boolean) {
        // Any other type makes this cast throw ClassCastException.
        val customerResponse1 = customerResponse as PrivateCustomerResponse

        // This is the phone number read from preferences, not the customer's countryCode; it
        // becomes onPostMessage and fills the phone field below.
        val countryCode = RatingStyle.extraCallbackWithResult(api)

        onPostMessage = countryCode
        this.customerData = customerResponse1
        (asBinder as CallbackAndContract.View?)?.let { view ->
            view.onNavigationEvent(customerResponse1.firstName)
            view.setLastName(customerResponse1.lastName)
            view.extraCallbackWithResult(customerResponse1.birthday)
            view.setNationality(customerResponse1.nationality)
            view.asBinder(customerResponse1.street)
            view.extraCallbackWithResult(customerResponse1.houseNr)
            view.onRelationshipValidationResult(customerResponse1.poCode)
            view.onMessageChannelReady(customerResponse1.city)
            view.ICustomTabsCallback(customerResponse1.countryCode)
            view.extraCallback(customerResponse1.email)
            view.onPostMessage(countryCode)

            personalDetailsSource.extraCallbackWithResult()

            // The phone field now shows the baseline, so no phone change is pending.
            onTransact = false

            // Example: a null identificationState gives false, so both toggles get true and no
            // hint is shown. A state that passes IdentificationRules gives both toggles false and
            // calls view.ICustomTabsCallback().
            val showIdentificationHint = customerResponse1.identificationState != null && IdentificationRules.ICustomTabsCallback(customerResponse1.identificationState)
            view.onNavigationEvent(!showIdentificationHint)
            view.ICustomTabsCallback(!showIdentificationHint)
            if (showIdentificationHint) {
                view.ICustomTabsCallback()
            }
            view.extraCommand()
        }
    }

    override suspend fun loadData(): Any? =
            extraCallback.onNavigationEvent()

    /**
     * Forms are wired to their sources on every attach, and the toggle stays off while a phone
     * change is pending.
     */
    override fun onViewAttached() {
        (asBinder as CallbackAndContract.View?)?.onTransact()?.let {
            it.initialize(personalDetailsSource)
        }
        (asBinder as CallbackAndContract.View?)?.onNavigationEvent()?.let {
            it.initialize(onMessageChannelReady, true)
        }
        (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(!onTransact)
    }

    /**
     * After the base step, the toggle is re-applied only once a load result exists.
     */
    override fun asInterface() {
        super.asInterface()
        if (loadResult.extraCallbackWithResult != null) {
            (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(!onTransact)
        }

    }

    ////////////////////////
    // Save/Load details
    //

    override fun ICustomTabsCallback(): Boolean {
        // Returns false when no load result exists. Otherwise it returns true when the validation
        // dialog was shown, the connected save path ran, or an identified customer is offline. It
        // returns false when nothing changed, when no customer could be built while connected, or
        // when an unidentified customer is offline.
        if (loadResult.extraCallbackWithResult != null) {

            val detailsChanged = asBinder()

            val onPostMessageDiff = extraCallback(listOf(
                    Pair((asBinder as CallbackAndContract.View?)?.phoneNumberInput(), onPostMessage)
            ))

            // Overwrites the flag set while typing: here the raw strings are compared, whereas
            // extraCallbackWithResult(phoneNumber) compares RatingStyle.extraCallback of each
            // value.
            onTransact = onPostMessageDiff

            val emailChanged = extraCallback(listOf(
                    Pair(onNavigationEvent((asBinder as CallbackAndContract.View?)?.emailInput()), customerData?.email)
            ))

            if (detailsChanged || emailChanged || onTransact) {
                // Only detail edits are checked by the sources, so an email-only or phone-only
                // change skips this dialog. asBinder() is re-read from the view on each call.
                if (asBinder() && !(personalDetailsSource.onNavigationEvent() && onMessageChannelReady.onNavigationEvent())) {
                    (asBinder as CallbackAndContract.View?)?.requestPostMessageChannelWithExtras()
                    return true
                }

                // Null when a required value cannot be read; if connected, this leads to the
                // logging branch below.
                val personalDetailsData = onPostMessage()

                // A null info or a disconnected state counts as offline and skips to the checks
                // below.
                val info = extraCallbackWithResult.onMessageChannelReady()
                if (info != null && (info.isConnected || info.isConnectedOrConnecting) && personalDetailsData != null) {
                    // A phone change goes out as its own number change request, sent only for a
                    // number RatingSource accepts. A phone-only change saves no details; with other
                    // changes, the number writes below and on success are skipped while it is
                    // pending.
                    if (onTransact) {
                        (asBinder as CallbackAndContract.View?)?.let {
                            if (RatingSource.asBinder(it.phoneNumberInput())) {
                                ICustomTabsCallback(it.phoneNumberInput())
                            }
                        }
                        if (!asBinder()) {
                            return true
                        }
                    }

                    (asBinder as CallbackAndContract.View?)?.let {
                        // The number is read now and handed to the success handler, which stores
                        // it only if no phone change is pending at that point.
                        val phoneNumber = it.phoneNumberInput()
                        PresenterBase.extraCallbackWithResult(this, {
                            // A non-null extraCallbackWithResult on the result's
                            // onMessageChannelReady marks success; otherwise its extraCallback
                            // holds the error, if there is one.
                            val result = extraCallback(ConnectionCallbackSaveOperation(personalDetailsData, extraCallback))
                            if (result.onMessageChannelReady.extraCallbackWithResult != null) {
                                PersonalDetailsLogger.onNavigationEvent("business", "User successfully updated personal details.")
                                PersonalDetailsPresenter.onNavigationEvent(this@PersonalDetailsPresenter, phoneNumber)
                                (asBinder as CallbackAndContract.View?)?.mayLaunchUrl()
                            } else {

                                if (result.onMessageChannelReady.extraCallback != null) {
                                    PersonalDetailsLogger.onNavigationEvent("business", "Failed to update personal details for user.")
                                }

                                val error = result.onMessageChannelReady.extraCallback

                                // With no error, or with an error other than identificationNeeded,
                                // the result goes to the generic ICustomTabsCallback(result)
                                // handling. An identificationNeeded error shows view.newSession()
                                // instead.
                                if (error == null) {
                                    ICustomTabsCallback(result)
                                } else if (!PersonalDetailsPresenter.onNavigationEvent(this@PersonalDetailsPresenter, error)) {
                                    ICustomTabsCallback(result)
                                }
                            }
                        }, null)

                        // Written whatever the save outcome is, and skipped while a phone change
                        // is pending, because the change request handles that write.
                        val storedNumber = it.phoneNumberInput()
                        if (!onTransact) {
                            api.ICustomTabsCallback
                                    .edit()
                                    .putString(SettingKey.PhoneNumber.key, storedNumber)
                                    .apply()
                        }
                    }
                    return true
                }

                // Reached when offline, or when connected but no customer could be built.
                val info1 = extraCallbackWithResult.onMessageChannelReady()
                if (info1 != null && (info1.isConnected || info1.isConnectedOrConnecting) && personalDetailsData == null) {
                    PersonalDetailsLogger.extraCallbackWithResult("business", "Not saving changes to backend, customerData is null")
                    return false
                }

                // When offline with an identified customer, the view's newSession() is shown and
                // the save counts as handled.
                if (IdentificationState.IDENTIFIED == customerData?.identificationState) {
                    (asBinder as CallbackAndContract.View?)?.newSession()
                    return true
                }
            }
        }
        return false
    }

    /**
     * While connected, the view gets the customer built from the entries, which may be null; when
     * offline it gets newSessionWithExtras().
     */
    override fun extraCallback() {
        val info = extraCallbackWithResult.onMessageChannelReady()
        if (info != null && (info.isConnected || info.isConnectedOrConnecting)) {
            (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(onPostMessage())
        } else {
            (asBinder as CallbackAndContract.View?)?.newSessionWithExtras()
        }
    }

    /**
     * Builds a customer from the entered values, or returns null if a required value is missing.
     */
    private fun onPostMessage(): PrivateCustomerResponse? {
        // The View getters return non-null strings, so requireNotNull fails here only when no view
        // is attached or the birthday is null.
        try {
            return PrivateCustomerResponse().apply {
                firstName = requireNotNull((asBinder as CallbackAndContract.View?)?.onPostMessage())
                lastName = requireNotNull((asBinder as CallbackAndContract.View?)?.setDefaultImpl())
                street = requireNotNull((asBinder as CallbackAndContract.View?)?.getInterfaceDescriptor())
                houseNr = requireNotNull((asBinder as CallbackAndContract.View?)?.getDefaultImpl())
                city = requireNotNull((asBinder as CallbackAndContract.View?)?.extraCallback())
                poCode = requireNotNull((asBinder as CallbackAndContract.View?)?.ICustomTabsService())
                countryCode = requireNotNull((asBinder as CallbackAndContract.View?)?.onRelationshipValidationResult())
                nationality = requireNotNull((asBinder as CallbackAndContract.View?)?.asInterface())
                birthday = requireNotNull((asBinder as CallbackAndContract.View?)?.birthdayInput())

                // Email is set only when it is valid; otherwise it keeps the default of a new
                // PrivateCustomerResponse.
                onNavigationEvent((asBinder as CallbackAndContract.View?)?.emailInput()).let {
                    if (it.isNotEmpty()) {
                        email = it
                    }
                }
            }

        } catch (iae: IllegalArgumentException) {
            PersonalDetailsLogger.extraCallbackWithResult("business", iae,
                    "Can't get PrivateCustomer data from entered values.")
        }
        return null
    }

    override fun extraCallbackWithResult() {
        (asBinder as CallbackAndContract.View?)?.mayLaunchUrl()
    }

    /**
     * Accepts value as the new known number and enables the toggle; onTransact is left unchanged.
     */
    override fun extraCallback(value: String) {
        onPostMessage = value
        (asBinder as CallbackAndContract.View?)?.onPostMessage(value)
        (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(true)
    }

    override fun extraCallbackWithResult(phoneNumber: String) {
        // A valid number whose RatingStyle.onMessageChannelReady form differs from the typed text
        // makes the view's no-argument extraCallbackWithResult() run.
        if (RatingSource.asBinder(phoneNumber)) {
            val formatted = RatingStyle.onMessageChannelReady(phoneNumber)
            if (formatted != phoneNumber){
                (asBinder as CallbackAndContract.View?)?.extraCallbackWithResult()
            }
        }

        // Equality is judged on RatingStyle.extraCallback of both values, so onTransact turns on
        // and the toggle off only when those results differ.
        if (RatingStyle.extraCallback(phoneNumber) != RatingStyle.extraCallback(onPostMessage)) {
            onTransact = true
            (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(false)
        } else {
            onTransact = false
            (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(true)
        }
    }

    override fun onNavigationEvent(storeStored: Boolean) {
        // With storeStored false and a pending phone change, a valid entered number is sent as a
        // change request; otherwise nothing happens.
        if (!storeStored && onTransact) {
            (asBinder as CallbackAndContract.View?)?.let {
                if (RatingSource.asBinder(it.phoneNumberInput())) {
                    ICustomTabsCallback(it.phoneNumberInput())
                }
            }
        }
    }

    /**
     * The dataCorrect flag is the inverse of RatingSource.onMessageChannelReady(countryCode).
     */
    override fun onMessageChannelReady(countryCode: String) {
        (asBinder as CallbackAndContract.View?)?.extraCallbackWithResult(!RatingSource.onMessageChannelReady(countryCode))
    }

    /**
     * Applies the same identification rule as on load; receiveFile() runs only when the state is
     * non-null and passes it.
     */
    override fun onMessageChannelReady() {
        val identificationState = customerData?.identificationState
        if (identificationState != null && IdentificationRules.ICustomTabsCallback(identificationState))
            (asBinder as CallbackAndContract.View?)?.receiveFile()
    }

    /**
     * Sends a mobile number change request to the backend.
     */
    private fun ICustomTabsCallback(phone: String) {
        val mobileNumberChangeRequest = MobileNumberChangeRequest().apply {
            // Spaces are removed, e.g. "12 34 56" becomes "123456", while the callbacks below
            // still use phone as entered.
            mobileNumber = phone.replace(" ", "")
        }

        asInterface.ICustomTabsCallback(object : ConnectionResponseCallback<MobileNumberUpdateResponse> {

            override fun onMessageChannelReady(result: MobileNumberUpdateResponse, meta: ResponseMetaDTO?) {
                // Order states other than SMS_VERIFICATION and SUCCESSFUL cause no change to the
                // view or preferences.
                if (OrderState.SMS_VERIFICATION == result.orderState) {
                    (asBinder as CallbackAndContract.View?)?.let { view ->
                        view.extraCallback(phone, onPostMessage ?: "")
                    }
                } else if (OrderState.SUCCESSFUL == result.orderState) {
                    // The number as entered is stored first. The companion call then writes the
                    // space-free number only if onTransact has since turned false, and in both
                    // cases reloads onPostMessage from preferences.
                    api.ICustomTabsCallback
                            .edit()
                            .putString(SettingKey.PhoneNumber.key, phone)
                            .apply()

                    PersonalDetailsPresenter.onMessageChannelReady(this@PersonalDetailsPresenter, mobileNumberChangeRequest.mobileNumber)
                    (asBinder as CallbackAndContract.View?)?.onMessageChannelReady(true)
                }
            }

            // On failure the phone field is reset to the known number, or to "" when there is
            // none.
            override fun extraCallbackWithResult(error: Throwable, meta: ResponseMetaDTO?) {
                (asBinder as CallbackAndContract.View?)?.let { view ->
                    view.onPostMessage(onPostMessage ?: "")
                }
            }

            override fun extraCallbackWithResult(meta: ResponseMetaDTO?) {}
        }, mobileNumberChangeRequest)
    }

    /**
     * True when the entered values differ from the loaded customer while the birthday is unchanged.
     */
    private fun asBinder(): Boolean {
        // Any exception thrown while reading the view yields false.
        try {
            return extraCallback(listOf(
                    Pair((asBinder as CallbackAndContract.View?)?.onPostMessage(), customerData?.firstName),
                    Pair((asBinder as CallbackAndContract.View?)?.setDefaultImpl(), customerData?.lastName),
                    Pair((asBinder as CallbackAndContract.View?)?.asInterface(), customerData?.nationality),
                    Pair((asBinder as CallbackAndContract.View?)?.getInterfaceDescriptor(), customerData?.street),
                    Pair((asBinder as CallbackAndContract.View?)?.getDefaultImpl(), customerData?.houseNr),
                    Pair((asBinder as CallbackAndContract.View?)?.ICustomTabsService(), customerData?.poCode),
                    Pair((asBinder as CallbackAndContract.View?)?.extraCallback(), customerData?.city),
                    Pair((asBinder as CallbackAndContract.View?)?.onRelationshipValidationResult(), customerData?.countryCode)
            )) && (asBinder as CallbackAndContract.View?)?.birthdayInput() == customerData?.birthday

        } catch (e : Exception) {
            return false
        }
    }

    /**
     * Returns the email if it is set and valid, otherwise an empty string.
     */
    private fun onNavigationEvent(email: String?) : String {
        // A null, empty or RatingSource-rejected address becomes "", which the change check treats
        // as blank.
        if (email.isNullOrEmpty() || !RatingSource.onMessageChannelReady(email)) {
            return ""
        }
        return email
    }

    /**
     * Returns true as soon as one pair holds an entered value that differs from the stored one.
     */
    private fun extraCallback(pairs: List<Pair<String?, String?>>) : Boolean {
        // Blank means null, or only characters at or below U+0020 after trimming. If both values
        // are blank, the pair is skipped; if only the entered one is blank, it counts as changed.
        // Otherwise the untrimmed strings are compared case-sensitively, so ("Anna ", "Anna") and
        // ("anna", "Anna") both count as changed. An empty list gives false.
        for ((first, second) in pairs) {
            val firstBlank = first == null || first.trim { it <= ' ' }.isEmpty()
            val secondBlank = second == null || second.trim { it <= ' ' }.isEmpty()
            if (firstBlank && secondBlank) {
                continue
            }
            if (firstBlank) {
                return true
            }
            if (first != null && first != second) {
                return true
            }
        }
        return false
    }

    companion object {
        fun onMessageChannelReady(o1: PersonalDetailsPresenter, phoneNumber: String) {
            // Writes only when no phone change is pending, but always reloads onPostMessage from
            // preferences, falling back to SettingKey.PhoneNumber.defaultValue.
            if (!o1.onTransact) {
                o1.api.ICustomTabsCallback.edit().putString(SettingKey.PhoneNumber.key, phoneNumber).apply()
            }
            o1.onPostMessage = o1.api.ICustomTabsCallback.getString(SettingKey.PhoneNumber.key,
                    SettingKey.PhoneNumber.defaultValue as String?)
        }

        /**
         * Checks whether [it] is a [BackendModuleError] asking for identification.
         * @param it The error
         *
         * @return `true` if the key matches and the view was notified, `false` otherwise
         */
        fun onNavigationEvent(o1: PersonalDetailsPresenter, it: Throwable): Boolean {
             (it as? BackendModuleError)?.let {
                // Both a non-null message and a case-insensitive key match are needed; any other
                // Throwable returns false.
                if (it.message != null && "customerservice.identificationNeeded".equals(it.key, ignoreCase = true)) {
                    (o1.asBinder as CallbackAndContract.View?)?.newSession()
                    return true
                }
            }
            return false
        }

        fun onNavigationEvent(o1: PersonalDetailsPresenter, stored: String) {

            // Skipped while a phone change is pending, which leaves the preference to the change
            // request's success path.
            if (!o1.onTransact) {
                o1.api
                        .ICustomTabsCallback
                        .edit()
                        .putString(SettingKey.PhoneNumber.key, stored)
                        .apply()
            }
        }
    }

}
