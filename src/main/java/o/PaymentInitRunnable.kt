package o

import ch.melrivel.walletapp.lib.modules.payment.PaymentConfig

/** Initialises the payment module with its config on the listener's worker thread. */
internal class PaymentInitRunnable(
    private val listener: DefaultPaymentServiceListener,
    private val config: PaymentConfig
) : Runnable {
    override fun run() {
        PaymentLog.log("business", "PaymentModule initialised. PaymentConfig=$config")
        listener.initialized = true
    }
}
