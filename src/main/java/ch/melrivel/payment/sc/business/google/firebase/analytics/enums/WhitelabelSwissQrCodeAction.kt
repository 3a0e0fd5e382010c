/*
 * Enum that gives each of its two constants a fixed lowercase string, which callers read through
 * `action`.
 */
package ch.melrivel.payment.sc.business.google.firebase.analytics.enums

internal enum class WhitelabelSwissQrCodeAction(val action: String) {
    NONTWINT_AFTER_CANCELLATION("nontwint_swiss_qr_code_after_cancellation"),
    NONTWINT_AFTER_APP_SWITCH("nontwint_swiss_qr_code_after_appswitch"),
}
