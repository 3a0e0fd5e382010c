/*
 * Formats a marketing item as a log line, e.g. "--item contentID: C1 item ID: 7--".
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

object MarketingItemDescriber: (MarketingItem) -> CharSequence {
    override fun invoke(marketingItem: MarketingItem): CharSequence {
        return "--item contentID: " + marketingItem.contentId + " item ID: " + marketingItem.id + "--"
    }
}
