/*
 * Non-generic alias of the marketing items view contract, adding no methods.
 */
package o;

public interface MarketingItemsView extends MarketingItemsContract.View {
}
