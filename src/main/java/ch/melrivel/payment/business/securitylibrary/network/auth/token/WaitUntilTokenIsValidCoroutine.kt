package ch.melrivel.payment.business.securitylibrary.network.auth.token

/**
 * Tells whether a [result] received from a tokens wrapper is [TokenResult.Success].
 */
class WaitUntilTokenIsValidCoroutine {

    /**
     * Only Success yields true; Fail and CurrentTokenObtainingCancelled both yield false.
     */
    suspend fun run(result: TokenResult): Boolean {
        return result == TokenResult.Success
    }
}
