/*
 * Turns a marketing item into stamp-card coupon data. It returns null with a UI warning when the
 * message can't be parsed or has no required stamp total.
 */
package o;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageType;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import javax.inject.Inject;

public class StampCardMapper {
    @Inject
    StampCardMapper() {
    }

    public final CouponDataFromSAS toCouponData(MarketingItem marketingItem) {
        CouponDataFromSAS coupon = SasMessageParser.parseCoupon(marketingItem);
        if (coupon == null) {
            AppLog.warn("UI", "Stamp card message was null, MessageFactory could not resolve it");
            return null;
        }
        // A coupon without stampTotalRequired is rejected, and its contentId is logged.
        if (!(coupon.stampTotalRequired != null)) {
            AppLog.warn("UI", new StringBuilder("Stamp card was invalid with contentId: ").append(coupon.contentId).toString());
            return null;
        }
        // Missing collected and current counts become 0, so a null stampCurrent reads as 0 while 3
        // stays 3; the coupon is changed in place and the same object is returned.
        Number number = coupon.stampCollectedInTransaction;
        CouponDataFromSAS couponDataFromSAS = coupon;
        couponDataFromSAS.stampCollectedInTransaction = number == null ? 0 : number.intValue();
        Number number2 = coupon.stampCurrent;
        CouponDataFromSAS couponDataFromSAS2 = coupon;
        couponDataFromSAS2.stampCurrent = number2 == null ? 0 : number2.intValue();
        return coupon;
    }

    public static boolean isCashback(CouponDataFromSAS couponDataFromSAS) {
        // Comparing from the constant makes a null message type return false instead of throwing.
        return SASMessageType.coupon_cashback.equals(couponDataFromSAS.messageType);
    }
}
