package o

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus

/**
 * Receives the outcome of a token fetch.
 */
interface TokenListener {
    fun onTokenReceived(response: AuthenticationResponse, status: TokenStatus)

    fun onTokenFailed(error: Throwable)
}
