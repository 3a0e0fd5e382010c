package common

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem

/**
 * One row of the available stamp cards: a marketplace stamp card, told apart from the others by its id.
 */
data class StampCardListItem(val item: MarketplaceItem) {

    companion object {
        fun fromMarketplaceItems(items: List<MarketplaceItem>): List<StampCardListItem> = items.map(::StampCardListItem)
    }
}
