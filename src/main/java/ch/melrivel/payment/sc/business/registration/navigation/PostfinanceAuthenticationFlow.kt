/*
 * Lists two authentication flow choices, card reader or app switch.
 */
package ch.melrivel.payment.sc.business.registration.navigation

enum class PostfinanceAuthenticationFlow {
    CARD_READER_FLOW,
    APP_SWITCH_FLOW,
}
