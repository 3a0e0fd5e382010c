package o

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus

/**
 * Told when the user's token is renewed (as the orders sync uses it): a completed or reset
 * sign-in, a new authentication with its token status, or an error.
 */
interface TokenUpdateListener {
    fun onComplete()

    fun onAuthenticated(response: AuthenticationResponse?, status: TokenStatus)

    fun onReset()

    fun onError(e: Throwable)
}
