/*
 * Holds payment info for a marketing-item callback and converts SAS coupon data into MarketingItem
 * objects. fromSas is static and needs no instance: it uses the coupon's message id as the item
 * id, stores the whole coupon as JSON, and appends the SAS suffix to the content id.
 */
package o;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;

import java.util.UUID;

/**
 * Keeps the payment info along with the listener, resolver and CMS downloader handed to the base class.
 */
public final class MarketingItemFactory extends MarketingItemCallback {
    public PaymentInfo paymentInfo;

    public MarketingItemFactory(RedemptionListener listener, PaymentInfo paymentInfo, AttributeResolver attributeResolver, CmsDownloader<MarketingItem> cmsDownloader) {
        super(listener, attributeResolver, cmsDownloader);
        this.paymentInfo = paymentInfo;
    }

    /**
     * A null messageId produces an item with a null id rather than an exception.
     */
    public static MarketingItem fromSas(CouponDataFromSAS couponData) {
        String uuid;
        UUID messageId = couponData.messageId;
        if (messageId != null) {
            uuid = messageId.toString();
        } else {
            uuid = null;
        }
        MarketingItem marketingItemFactory = new MarketingItem(uuid);
        // The full coupon is kept as Gson JSON, so the item carries every coupon field, not only
        // the id and content id.
        marketingItemFactory.setOriginalSASMessage(GsonHolder.gson().toJson(couponData));
        marketingItemFactory.setContentId(couponData.contentId + getSuffixForSasMessages());
        return marketingItemFactory;
    }
}
