/*
 * Shows something for a payment and reports the resulting drawable names through a Callback.
 */
package o

import android.content.Context
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

interface OverflowIcon {

    interface Callback {
        fun onResult(drawableNames: List<String>)
    }

    fun show(context: Context, paymentInfo: PaymentInfo, callback: Callback)

}
