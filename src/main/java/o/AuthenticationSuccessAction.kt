package o

import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

/**
 * Run once the user is authenticated for a confirmed payment: loads the payment's coupons into the
 * merchant header.
 */
class AuthenticationSuccessAction(
    private val builder: MerchantHeaderBuilder,
    private val paymentInfo: PaymentInfo,
) : Runnable {
    override fun run() {
        builder.couponTransformer.loadCoupons(paymentInfo) { MerchantHeaderBuilder.onCouponsLoaded(builder, it) }
    }
}
