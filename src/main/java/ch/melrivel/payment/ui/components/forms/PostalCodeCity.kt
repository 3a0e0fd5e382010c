package ch.melrivel.payment.ui.components.forms

/**
 * A city found for a postal code; the dropdown of the address form shows it as "8000 Zürich".
 */
data class PostalCodeCity(val postalCode: String, val city: String) {
    override fun toString(): String = "$postalCode $city"
}
