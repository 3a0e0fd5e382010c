/*
 * Pairs the redeemed marketing items with their order detail, which can be null.
 */
package wallet

import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

data class RedeemedMarketingItemsMessage(
    val marketingItems: List<MarketingItem>,
    val orderDetail: OrderDetailResponse?
)
