/*
 * Four camera permission states: UNDEFINED, GRANTED, DENIED and DENIED_ALWAYS.
 */
package ch.melrivel.payment.business.payment.type.presenter

enum class CameraPermissionStatus {
    UNDEFINED,
    GRANTED,
    DENIED,
    DENIED_ALWAYS
}
