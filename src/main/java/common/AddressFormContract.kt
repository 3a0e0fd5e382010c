package common

import ch.melrivel.payment.ui.components.forms.AddressFieldType
import ch.melrivel.payment.ui.components.forms.PostalCodeCity

/**
 * Contract between the address form view and the presenter that validates its fields and looks
 * up the cities of a postal code.
 */
interface AddressFormContract {

    interface FormView {
        fun displayError(message: String?, what: AddressFieldType)
        fun hideError(what: AddressFieldType)
        fun onFoundCityForPostalCode(city: String)
        fun onFoundMultipleCitiesForPostalCode(citiesForPostalCode: MutableList<PostalCodeCity>)
        fun getStreet(): String
        fun getPostalCode(): String
        fun getCity(): String
    }

    interface Presenter {
        fun attachView(view: FormView)
        fun onFieldTextChanged(text: String?, type: AddressFieldType)
        fun onFieldFocusChanged(hasFocus: Boolean, type: AddressFieldType)
        fun onPostalCodeTextChanged(postalCode: String)
        fun onCountryChanged()
        fun onViewFocusChanged()
        fun isValid(): Boolean

        /** Told each time the validity of the form may have changed; null removes it. */
        fun setListener(listener: FormValidationListener?)
    }
}
