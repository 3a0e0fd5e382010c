/*
 * Defines the two sides of the personal details screen. Presenter takes user actions such as
 * saving, phone number edits and country code changes. View exposes the entered field values as
 * getters, setters that fill each field from a loaded customer, boolean toggles, and the address
 * and personal details forms. PersonalDetailsPresenter implements Presenter and reaches View by
 * casting asBinder.
 */
package o

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.ui.components.forms.AddressForm
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm
import org.joda.time.LocalDate

interface CallbackAndContract {

    /** Input from view **/
    interface Presenter : ResourceCallbacks {

        /**
         * PersonalDetailsPresenter uses this as the save action: true means the save was handled,
         * and false means nothing was loaded or changed.
         */
        fun ICustomTabsCallback(): Boolean

        fun extraCallback()

        fun extraCallback(value: String)

        fun extraCallbackWithResult()

        fun extraCallbackWithResult(phoneNumber: String)

        fun onMessageChannelReady()

        fun onMessageChannelReady(countryCode: String)

        fun onNavigationEvent(storeStored: Boolean)

    }

    /** Output to view **/
    interface View : NavigationCallbacks {

        fun ICustomTabsCallback()

        fun ICustomTabsCallback(countryCode: String?)

        fun ICustomTabsCallback(saveEnabled: Boolean)

        fun emailInput(): String

        fun setLastName(lastName: String?)

        fun birthdayInput(): LocalDate?

        fun setNationality(nationality: String?)

        /**
         * The save compares this value as a raw string against the known phone number, and spaces
         * are stripped before a number change request.
         */
        fun phoneNumberInput(): String

        fun ICustomTabsService(): String

        fun asBinder(street: String?)

        fun asInterface(): String

        fun extraCallback(): String

        fun extraCallback(email: String?)

        /**
         * Receives the entered number and the last known number when the backend answers a number
         * change with SMS verification.
         */
        fun extraCallback(number: String, storedNumber: String)

        fun extraCallbackWithResult()

        fun extraCallbackWithResult(houseNumber: String?)

        fun extraCallbackWithResult(birthday: LocalDate?)

        fun extraCallbackWithResult(dataCorrect: Boolean)

        fun extraCommand()

        fun getDefaultImpl(): String

        fun getInterfaceDescriptor(): String

        fun mayLaunchUrl()

        fun newSession()

        fun newSessionWithExtras()

        fun onMessageChannelReady(customer: PrivateCustomerResponse?)

        fun onMessageChannelReady(city: String?)

        fun onMessageChannelReady(enabled: Boolean)

        fun onNavigationEvent(): AddressForm?

        fun onNavigationEvent(firstName: String?)

        fun onNavigationEvent(enabled: Boolean)

        fun onPostMessage(): String

        fun onPostMessage(phoneNumber: String)

        fun onRelationshipValidationResult(): String

        fun onRelationshipValidationResult(poCode: String?)

        fun onTransact(): PersonalDetailsForm?

        fun receiveFile()

        /**
         * Shown when details changed but the onNavigationEvent() check of either form source
         * returns false.
         */
        fun requestPostMessageChannelWithExtras()

        fun setDefaultImpl(): String

    }
}
