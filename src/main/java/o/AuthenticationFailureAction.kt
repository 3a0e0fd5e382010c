package o

/**
 * Run when the authentication for the merchant header's coupons fails: no coupon load is running
 * any more, so a later update may ask again.
 */
class AuthenticationFailureAction(private val builder: MerchantHeaderBuilder) : Runnable {
    override fun run() {
        builder.updating = false
    }
}
