/*
 * Four token states: NEW, REFRESHED, CANCELLED and FAILED.
 */
package ch.melrivel.payment.business.securitylibrary.network.auth.token

enum class TokenStatus {
    NEW, REFRESHED, CANCELLED, FAILED
}
