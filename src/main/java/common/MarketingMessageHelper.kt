package common

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import o.SasMessageParser

/**
 * Marketing messages shown with a payment result; the payment screen calls none of its members.
 */
interface MarketingMessageHelper {
    /** The coupon data (stamps collected and required ...) that [item] carries, or null. */
    fun getCouponData(item: MarketingItem): CouponDataFromSAS? = SasMessageParser.parseCoupon(item)
}
