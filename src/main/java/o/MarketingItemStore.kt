/*
 * Holds loaded marketing items of type T, looked up by link, with loaded and stale flags and
 * timestamped updates.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

import java.time.Instant

interface MarketingItemStore<T : MarketingItem> {
    fun getItem(link: String): T
    fun isLoaded(): Boolean
    fun getItems(): List<T>
    fun isStale(): Boolean
    fun contains(item: MarketingItem): Boolean
    fun update(items: Collection<T>, timestamp: Instant): Boolean
}
