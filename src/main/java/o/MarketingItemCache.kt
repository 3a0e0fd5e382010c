/*
 * Keeps marketing items in memory for ItemStore. Each update replaces the whole list and records
 * its timestamp, and CacheConfig.expiryPolicy derives the expiry time from that timestamp. Lookup
 * and removal both work by id and log a warning when nothing matches.
 */
package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import java.time.Instant

public class MarketingItemCache<T : MarketingItem> : ItemStore<T> {
    private val items: MutableList<T> = mutableListOf()
    private var lastUpdated = Instant.EPOCH

    public override fun isExpired(): Boolean {
        val now = Instant.now()
        val expiry: Instant = CacheConfig.expiryPolicy.expiryOf(lastUpdated)
        // Seconds are compared first, and nanoseconds only when the seconds are equal. For
        // example, now at 100s 0ns against an expiry of 100s 5ns gives -5, so the cache is not
        // expired; an exact match counts as expired.
        val seconds = now.getEpochSecond().compareTo(expiry.getEpochSecond())
        val diff: Int = if (seconds == 0) {
            now.getNano() - expiry.getNano()
        } else {
            seconds
        }
        return diff >= 0
    }

    override fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Returns a copy, so later updates do not change lists handed out earlier.
     */
    override fun getItems(): List<T> = items.toList()

    override fun update(newItems: Collection<T>, timestamp: Instant): Boolean {
        lastUpdated = timestamp
        items.clear()
        // Returns false for an empty newItems, even though the old items are cleared and the
        // timestamp still moves.
        return items.addAll(newItems)
    }

    override fun remove(item: MarketingItem?): Boolean {
        // Matches by id rather than by equality with item, then removes the first stored element
        // equal to the match.
        val itemToRemove: T? = find(item?.id)
        if (itemToRemove == null) {
            Logger.warn("MobileMarketingModule", "Item not found and therefore not removed", item)
            return false
        }
        return items.remove(itemToRemove)
    }

    override fun find(id: String?): T? {
        if (id == null) {
            Logger.warn("MobileMarketingModule", "ID is null, item not found")
            return null
        }
        val result: T? = items.find { it.id == id }
        if (result == null) {
            Logger.warn("MobileMarketingModule", "Item not found with id: $id")
        }
        return result
    }
}
