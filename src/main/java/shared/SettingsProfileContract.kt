package shared

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.ui.components.forms.AddressForm
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm
import common.LoaderView
import common.Mvp
import org.joda.time.LocalDate

/**
 * The profile settings screen: the customer's registered personal details and address (changed
 * only through a new identification), the e-mail address and the mobile number (changed with an
 * SMS code).
 */
interface SettingsProfileContract {

    interface ProfileView : Mvp.View, LoaderView {
        fun getPersonalDetailsForm(): PersonalDetailsForm
        fun getAddressForm(): AddressForm
        fun setPhoneNumber(phoneNumber: String?)
        fun getPhoneNumber(): String
        fun setEmail(email: String?)
        fun getEmail(): String
        fun setFirstName(firstName: String?)
        fun getFirstName(): String?
        fun setLastName(lastName: String?)
        fun getLastName(): String?
        fun setDateOfBirth(dateOfBirth: LocalDate?)
        fun getDateOfBirth(): LocalDate?
        fun setStreet(street: String?)
        fun getStreet(): String?
        fun setHouseNumber(houseNumber: String?)
        fun getHouseNumber(): String?
        fun setCity(city: String?)
        fun getCity(): String?
        fun setPostalCode(postalCode: String?)
        fun getPostalCode(): String?
        fun setCountry(country: String?)
        fun getCountryCode(): String?
        fun setNationality(nationality: String?)
        fun getNationalityCountryCode(): String?
        fun showEmailError(showError: Boolean)
        fun setAutofillEnabled(enabled: Boolean)
        fun setDropdownTouchListeners()
        fun showDropdownIcons(show: Boolean)
        fun setPhoneNumberValid(valid: Boolean)
        fun notifyHost()
        fun focusPhoneNumber()
        fun showAbortDialog()
        fun showConfirmationDialog()
        fun showIdentification(privateCustomerData: PrivateCustomerResponse?)
        fun showTokenVerification(phoneNumber: String, countryCode: String?)
        fun openIdentification()
        fun setListenersAfterContentLoaded()
        fun close()
        fun setListeners()
    }

    interface Presenter : Mvp.Presenter {
        fun onPhoneNumberChanged(phoneNumber: String)
        fun onEmailChanged(email: String)

        /** The mobile number field gained or lost the focus. */
        fun onFocusChanged(focused: Boolean)

        /** A personal details or address field gained the focus, or a dropdown was touched. */
        fun handleFocusGained()
        fun onDetailsChangeConfirmed()
        fun onDetailsChangeCancelled()

        /** Runs after the SMS code dialog was cancelled. */
        fun runDeferred()
        fun resendToken(phoneNumber: String)

        /** Loads the customer's details again. */
        fun refresh()

        /** True when the press was consumed. */
        fun onBackPressed(): Boolean
    }
}
