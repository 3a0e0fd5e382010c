package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

/**
 * Loads the marketing items (coupons, stamp cards) of a payment for the merchant header.
 */
interface CouponLoading {
    fun loadCoupons(paymentInfo: PaymentInfo, onResult: (LoadResult) -> Unit)

    /** How a coupon load ended. */
    sealed class LoadResult {
        class Failure(@JvmField val error: Throwable) : LoadResult()
        object Cancelled : LoadResult()
        class Success(@JvmField val data: List<MarketingItem>) : LoadResult()
    }
}
