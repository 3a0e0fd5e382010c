/*
 * Turns order-detail coupons into MarketingItem values for the CMS download and attribute pipeline
 * inherited from MarketingItemCallback. The constructor passes its listener, resolver and
 * downloader straight up to that base class.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderDetailCoupon
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

class CouponRedemptionService(
    listener: RedemptionListener,
     var orderDetails: OrderDetailResponse,
    attributeResolver: AttributeResolver,
    cmsDownloader: CmsDownloader<MarketingItem>
) : MarketingItemCallback(listener, attributeResolver, cmsDownloader) {

    companion object {
         @JvmStatic
         fun toMarketingItem(coupon: OrderDetailCoupon): MarketingItem {
            // A null messageId stays null on the item; otherwise its string form becomes the
            // item's id.
            val messageId = if (coupon.messageId != null) coupon.messageId!!.toString() else null
            val item = MarketingItem(messageId)
            // The whole coupon is serialized with the shared Gson instance and kept on the item as
            // its SAS message text.
            item.originalSASMessage = GsonProvider.getGson().toJson(coupon)
            // Because of the string template, a null contentId becomes the text "null" before the
            // suffix is appended.
            item.contentId = "${coupon.contentId}" + MarketingItemCallback.contentIdSuffix()
            return item
        }
    }
}
