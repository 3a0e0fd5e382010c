/*
 * The stages of a PIN reset, from not started to a successful OTP.
 */
package ch.melrivel.payment.sc.ui.security

enum class PinResetState {
    NOT_STARTED,
    STARTED,
    OTP_SUBMITTED,
    OTP_SUCCESSFUL
}
