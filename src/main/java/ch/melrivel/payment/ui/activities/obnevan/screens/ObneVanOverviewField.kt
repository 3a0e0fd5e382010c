package ch.melrivel.payment.ui.activities.obnevan.screens

/**
 * Rows shown on the MELRIVEL ID overview screen.
 */
enum class ObneVanOverviewField {
    ADDRESS,
    EMAIL,
    PHONE_NUMBER,
    GTC
}
