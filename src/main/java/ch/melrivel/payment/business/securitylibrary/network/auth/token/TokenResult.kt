/*
 * Three token outcomes; only Success makes WaitUntilTokenIsValidCoroutine.run return true.
 */
package ch.melrivel.payment.business.securitylibrary.network.auth.token

enum class TokenResult {
    Success, Fail, CurrentTokenObtainingCancelled
}
