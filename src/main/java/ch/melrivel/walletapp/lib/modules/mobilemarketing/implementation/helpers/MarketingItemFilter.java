/*
 * Picks either the coupons or the stamp cards out of a list of marketing items. Each item's SAS
 * coupon data is parsed and its message type checked against the requested filter.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.helpers;

import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.SASMessageType;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.LinkedList;
import java.util.List;

import o.SasMessageParser;

public enum MarketingItemFilter {

    COUPONS, 
    STAMPCARDS;
    
    public static <T extends MarketingItem> List<T> getFilteredItems(final List<T> source, 
                                                                     final MarketingItemFilter filterType) {
        
        // A new list is built, so the source list is never changed, and kept items stay in their
        // source order.
        final List<T> filteredList = new LinkedList<>();
        
        for (final T item : source) {
            final CouponDataFromSAS pkCouponData = SasMessageParser.parseCoupon(item);

            // Items whose coupon data parses to null are dropped by both filters.
            if (pkCouponData != null) {
                SASMessageType messageType = pkCouponData.messageType;
                // Only stampcard counts as STAMPCARDS, and the five coupon types below count as
                // COUPONS. Any other message type is skipped, so it appears in neither result.
                switch (messageType) {
                    case stampcard:
                        if (filterType == STAMPCARDS) {
                            filteredList.add(item);
                        }
                        break;
                    case coupon_melrivel:
                    case coupon_merchant:
                    case coupon_incentive:
                    case coupon_sicht:
                    case coupon_cashback:
                        if (filterType == COUPONS) {
                            filteredList.add(item);
                        }
                        break;
                        default:
                            break;
                }
            }
        }
        
        return filteredList;
    }
}
