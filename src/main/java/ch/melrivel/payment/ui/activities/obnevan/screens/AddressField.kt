package ch.melrivel.payment.ui.activities.obnevan.screens

/**
 * Fields of the address form on the MELRIVEL ID screens.
 */
enum class AddressField {
    FIRST_NAME,
    LAST_NAME,
    STREET_NAME_AND_NUMBER,
    POSTAL_CODE,
    CITY
}
