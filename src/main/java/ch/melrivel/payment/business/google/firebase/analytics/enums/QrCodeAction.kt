/*
 * Pairs each QR code outcome with the fixed string held in action.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class QrCodeAction(val action: String) {
    INVALID_QR_CODE("invalid_qr_code"),
    IGNORED_QR_CODE("ignored_qr_code")
}
