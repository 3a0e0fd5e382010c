package o

import ch.melrivel.payment.ui.components.forms.AddressFieldType
import common.FormValidationListener

/**
 * The address form's checks as its presenter hands them on (o.AddressValidator): each field's text
 * and focus, the country, the cities of a postal code, and the form's validity with its listener.
 */
interface AddressView {
    fun setCallback(callback: AddressCallback)

    fun onFocusChanged(focused: Boolean, addressFieldType: AddressFieldType)

    fun validate(text: String?, addressFieldType: AddressFieldType)

    fun onCountrySelected()

    fun onPostalCodeChanged(postalCode: String)

    fun setListener(listener: FormValidationListener?)

    fun isValid(): Boolean

    fun notifyValidationChanged()
}

/** The checks' callback is the address form. */
typealias AddressCallback = common.AddressFormContract.FormView
