package common

import android.content.Context
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

/**
 * Asks the user for an additional issuer authentication during a payment (the tree's
 * o.TwoFactorConfirmer implements it; paymentflow's AdditionalAuthenticationDialog calls it); the
 * payment screen in the build calls none of its members.
 */
interface TwoFactorAuthenticationHelper {
    /** Authenticates [parameters]' payment; [onResponseReady] gets the tokens to confirm it with. */
    fun authenticate(context: Context, parameters: PaymentInfo, onResponseReady: TokenCallback)

    /** Receives the additional authentication tokens. */
    fun interface TokenCallback {
        fun onTokensReceived(tokens: List<String>)
    }
}
