/*
 * Declares a view/presenter pair for an address form. The presenter takes field edits, enable
 * flags and sub-UI visibility changes, checks validity and submits. It calls back into the view to
 * show or clear an error for one AddressFieldType, to read street, postal code and city, and to
 * report the cities found for a postal code. PostalAddress is the value type for those matches.
 */
package o

import ch.melrivel.payment.ui.components.forms.AddressFieldType

interface AddressContract {

    interface View {
        fun displayError(message: String, what: AddressFieldType)
        fun hideError(what: AddressFieldType)
        fun getStreet(): String
        fun getPostalCode(): String
        fun getCity(): String
        /**
         * Used when a postal code resolves to exactly one city, so the view can fill the city
         * field directly.
         */
        fun onFoundCityForPostalCode(city: String)
        /**
         * Used when a postal code resolves to several cities, leaving the choice to the view.
         */
        fun onFoundMultipleCitiesForPostalCode(citiesForPostalCode: List<PostalAddress>)
    }

    interface Presenter {
        fun attachView(view: View)
        fun onFieldChanged(value: String, type: AddressFieldType)
        fun setFieldEnabled(enabled: Boolean, type: AddressFieldType)
        fun onVisibilityChanged(visibleSubUi: SubUiVisibilityChanged)
        fun isValid(): Boolean
        fun hideErrors()
        fun onStreetChanged(street: String)
        fun submit()
    }

    /**
     * Equality and hash both combine city and postalCode. Two entries with the same postal code
     * but different cities therefore stay distinct in sets and as map keys.
     */
    class PostalAddress(@JvmField val city: String, @JvmField val postalCode: String) {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is PostalAddress) return false

            val that = o as PostalAddress?

            if (city != that!!.city) return false
            return if (postalCode != that.postalCode) false else true

        }

        override fun hashCode(): Int {
            var result = city.hashCode()
            result = 31 * result + postalCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Postal code comes first. For example, postalCode "1000" and city "Town" give "1000
            // Town".
            return "$postalCode $city"
        }
    }
}
