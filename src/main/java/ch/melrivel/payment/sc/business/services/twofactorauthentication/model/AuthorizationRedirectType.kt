/*
 * Two redirect kinds, web view or app switch; constants only.
 */
package ch.melrivel.payment.sc.business.services.twofactorauthentication.model

enum class AuthorizationRedirectType {
    WEB_VIEW,
    APP_SWITCH,
}
