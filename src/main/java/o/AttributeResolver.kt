/*
 * Maps an attribute value to a string for a given MarketingItem.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

interface AttributeResolver {
    fun resolve(value: String, item: MarketingItem): String
}
