/*
 * Shows a dialog containing a random UUID token, then passes that token as a one-element list to
 * the callback when the dialog's action runs. In the prepaid variant it logs an error and returns
 * without invoking the callback, so the caller receives no tokens.
 */
package o

import android.content.Context
import common.DialogHelper as DialogPresenter
import common.TwoFactorAuthenticationHelper as AdditionalAuthenticator
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.util.Collections
import java.util.UUID
import javax.inject.Inject

class TwoFactorConfirmer @Inject constructor(
    private val overlayMode: DialogPresenter,
    private val disconnector: AppVariant
) : AdditionalAuthenticator {
    override fun authenticate(context: Context, companion: PaymentInfo, onTokensAvailable: AdditionalAuthenticator.TokenCallback) {

        if (disconnector.isPrepaid()) {
            AppLogger.error("UI", "This should never happen! MELRIVEL Prepaid does not support payment confirmation with AdditionalAuthentication (2FA)")
            return
        }

        // A new UUID is made on every call, so each confirmation gets a distinct token.
        val fakeAdditionalAuthenticationToken = UUID.randomUUID().toString()

        overlayMode.showDialog(
            context,
            "Additional authentication (2FA)",
            "Additional authentication faking mechanism (token: $fakeAdditionalAuthenticationToken)",
            "OK"
        ) {
            onTokensAvailable.onTokensReceived(Collections.singletonList(fakeAdditionalAuthenticationToken))
        }
    }
}
