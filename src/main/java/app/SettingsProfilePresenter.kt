/*
 * Loads the issuer's customer details into the profile screen, follows the user's edits of the
 * e-mail and mobile number, and sends the changes to the issuer. start initializes both forms and
 * calls load, which fetches the customer and fills every field. The view callbacks then update the
 * edited phoneNumber and email, which are compared with the stored number and the loaded customer.
 * attachView must run before start, newSession or refresh, because each network step does nothing
 * without a view.
 */
package app

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.MobileNumberChangeRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerResponseInfo
import common.EncryptedPreferencesManager
import common.Mvp
import core.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.AppLogger
import o.InputValidator
import o.SettingKey
import org.joda.time.LocalDate
import shared.SettingsProfileContract

/**
 * The profile settings screen (the name DefaultUIModule binds): shows the issuer's customer details
 * with the stored mobile number. Name, birth date, nationality and address change only through a
 * new identification, which the details dialog offers when one of their fields is entered. A
 * changed e-mail address is saved with the customer's details on back (an invalid one shows its
 * error and keeps the screen); a changed valid mobile number is sent to the issuer when its field
 * is left, and the SMS code dialog opens; cancelling that dialog puts the stored number back.
 */
class SettingsProfilePresenter @Inject constructor(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
    private val resources: ResourceProvider,
) : SettingsProfileContract.Presenter {
    /**
     * Set by attachView and cleared by detach; each coroutine reads it again after its network
     * call, so a result arriving after detach is dropped.
     */
    private var view: SettingsProfileContract.ProfileView? = null
    /**
     * Null until the first successful load; until then onDetailsChangeConfirmed does nothing and
     * onBackPressed returns false.
     */
    private var customer: PrivateCustomerResponseInfo? = null
    /**
     * The number kept in the preferences; a phoneNumber different from it marks a change not yet
     * confirmed.
     */
    private var storedPhoneNumber = ""
    private var phoneNumber = ""
    private var email = ""

    override fun attachView(view: Mvp.View) {
        this.view = view as SettingsProfileContract.ProfileView
    }

    override fun start() {
        view?.apply {
            getPersonalDetailsForm().initialize()
            getAddressForm().initialize(AddressFormPresenter(resources), true)
        }
        load()
    }

    override fun newSession() = load()

    override fun refresh() = load()

    override fun resume() {}

    override fun pause() {}

    override fun detach() {
        view = null
    }

    private fun load() {
        // Without a view neither the spinner nor the request starts.
        val view = view ?: return
        view.showLoading()
        view.getCoroutineScope().launch {
            // A thrown exception is logged and treated like an empty body, so both end in the
            // communication error.
            val loaded = try {
                service.findPrivateCustomerInfo().body()
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the customer's details failed.")
                null
            }
            val screen = this@SettingsProfilePresenter.view ?: return@launch
            if (loaded == null) {
                screen.showCommunicationError()
                return@launch
            }
            customer = loaded
            // The number comes from the preferences, not from the response; resetting phoneNumber
            // discards any unsent edit.
            storedPhoneNumber = preferences.get(SettingKey.PhoneNumber)
            phoneNumber = storedPhoneNumber
            email = loaded.email.orEmpty()
            screen.setFirstName(loaded.firstName)
            screen.setLastName(loaded.lastName)
            // The birthday's year, monthValue and dayOfMonth build a Joda date, e.g. 1990-03-07
            // gives LocalDate(1990, 3, 7); onDetailsChangeConfirmed converts it the same way.
            screen.setDateOfBirth(loaded.birthday.let { LocalDate(it.year, it.monthValue, it.dayOfMonth) })
            screen.setNationality(loaded.nationality)
            screen.setStreet(loaded.street)
            screen.setHouseNumber(loaded.houseNr)
            screen.setPostalCode(loaded.poCode)
            screen.setCity(loaded.city)
            screen.setCountry(loaded.countryCode)
            screen.setPhoneNumber(storedPhoneNumber)
            screen.setEmail(email)
            // The registered details are not typed in again, so neither autofill nor the dropdown
            // icons are offered.
            screen.setAutofillEnabled(false)
            screen.showDropdownIcons(false)
            screen.setDropdownTouchListeners()
            screen.setListeners()
            screen.setListenersAfterContentLoaded()
            screen.showContent()
        }
    }

    override fun onEmailChanged(email: String) {
        this.email = email
        // An empty field shows no error here, yet onBackPressed rejects an empty address when the
        // stored one is not empty.
        view?.showEmailError(email.isNotEmpty() && !InputValidator.isValidEmail(email))
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // The stored number counts as valid even where the validator would reject it, so reloading
        // never marks it.
        view?.setPhoneNumberValid(phoneNumber == storedPhoneNumber || InputValidator.isValidPhoneNumber(phoneNumber))
    }

    override fun onFocusChanged(focused: Boolean) {
        // Only leaving the field sends a request, and only for a changed, valid number; retyping
        // the stored number sends nothing.
        if (!focused && phoneNumber != storedPhoneNumber && InputValidator.isValidPhoneNumber(phoneNumber)) {
            requestPhoneNumberChange(phoneNumber)
        }
    }

    /**
     * Uses the number handed over by the token dialog, not the field's current text.
     */
    override fun resendToken(phoneNumber: String) = requestPhoneNumberChange(phoneNumber)

    private fun requestPhoneNumberChange(number: String) {
        val view = view ?: return
        view.showLoading()
        view.getCoroutineScope().launch {
            val sent = try {
                service.changeMobileNumber(MobileNumberChangeRequestInfo(number)).isSuccessful
            } catch (e: Exception) {
                AppLogger.error("business", e, "Requesting the mobile number change failed.")
                false
            }
            val screen = this@SettingsProfilePresenter.view ?: return@launch
            if (sent) {
                // storedPhoneNumber is not updated here, so the field still differs from it while
                // the code is pending.
                screen.showTokenVerification(number, customer?.countryCode)
            } else {
                screen.showContent()
                screen.showErrorDialog()
                // After a failed request the field falls back to the stored number, so leaving it
                // again sends nothing.
                runDeferred()
            }
        }
    }

    override fun runDeferred() {
        phoneNumber = storedPhoneNumber
        view?.setPhoneNumber(storedPhoneNumber)
    }

    override fun handleFocusGained() {
        view?.showConfirmationDialog()
    }

    override fun onDetailsChangeConfirmed() {
        val customer = customer ?: return
        // A copy of the loaded customer's details is handed to the identification, with the
        // birthday converted to a Joda date.
        view?.showIdentification(PrivateCustomerResponse().apply {
            birthday = customer.birthday.let { LocalDate(it.year, it.monthValue, it.dayOfMonth) }
            firstName = customer.firstName
            lastName = customer.lastName
            nationality = customer.nationality
            street = customer.street
            houseNr = customer.houseNr
            poCode = customer.poCode
            city = customer.city
            countryCode = customer.countryCode
            email = customer.email
            language = customer.language
        })
    }

    override fun onDetailsChangeCancelled() {
        view?.focusPhoneNumber()
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves back to the host, so the screen closes normally before the
        // details are loaded.
        val view = view ?: return false
        val customer = customer ?: return false
        // A pending number change takes precedence; the e-mail is neither checked nor saved while
        // it is open.
        if (phoneNumber != storedPhoneNumber) {
            view.showAbortDialog()
            return true
        }
        // A null stored e-mail counts as empty, so an untouched empty field closes without a
        // request.
        if (email == customer.email.orEmpty()) {
            return false
        }
        if (!InputValidator.isValidEmail(email)) {
            view.showEmailError(true)
            return true
        }
        view.showLoading()
        // Back is consumed at once; the screen closes only after the save succeeds. The request
        // copies every other field from the loaded customer.
        view.getCoroutineScope().launch {
            val saved = try {
                service.updateSecurePrivateCustomer(PrivateCustomerRequestInfo(
                    birthday = customer.birthday, city = customer.city, countryCode = customer.countryCode,
                    email = email, firstName = customer.firstName, houseNr = customer.houseNr,
                    language = customer.language, lastName = customer.lastName,
                    nationality = customer.nationality, poCode = customer.poCode, street = customer.street,
                )).body()
            } catch (e: Exception) {
                AppLogger.error("business", e, "Saving the e-mail address failed.")
                null
            }
            val screen = this@SettingsProfilePresenter.view ?: return@launch
            screen.showContent()
            // On failure the edited address is kept, so pressing back again retries the save.
            if (saved == null) {
                screen.showErrorDialog()
                return@launch
            }
            // The answer replaces the loaded customer, so a later back compares against the saved
            // e-mail.
            this@SettingsProfilePresenter.customer = saved
            screen.notifyHost()
            screen.close()
        }
        return true
    }
}
