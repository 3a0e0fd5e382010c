/*
 * Five request kinds an authorization can serve; constants only, no behavior.
 */
package ch.melrivel.payment.sc.business.services.twofactorauthentication.model

enum class AuthorizationRequestType {
    PIN_RESET,
    TRANSACTION_AUTHORIZATION,
    REGISTRATION,
    REBOARDING,
    VALID_FUNDINGS,
}
