/*
 * Three pages: beacon, QR code and manual code.
 */
package ch.melrivel.payment.ui.activities.payment.type

enum class PaymentTypePage {
    BEACON_PAGE,
    QRCODE_PAGE,
    MANUALCODE_PAGE
}
