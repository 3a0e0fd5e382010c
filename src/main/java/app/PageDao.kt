package app

import java.util.UUID

/**
 * Dao used for pages.
 */
abstract class PageDao {

    /**
     * Gets the entity with the given identifier.
     * @param identifier of the entity to get.
     * @return entity with the given identifier.
     */
    abstract suspend fun load(identifier: UUID): PageEntity

    /**
     * Observes the count of pages.
     * @return an observable for the number of entries.
     */
    abstract fun count(): DataObservable<Int>

    /**
     * Gets all entities of a page.
     * @param size of the page to get.
     * @return list of entries of the page.
     */
    abstract suspend fun page(size: Int): List<PageEntity>

    /**
     * Gets the number of entries for the given type.
     * @param type to get count for.
     * @return number of entries for the given type.
     */
    abstract suspend fun count(type: PageType): Int

    /**
     * Observes all entities for the given identifier.
     * @param sender identifier to get entries for.
     * @return an observable for the entries.
     */
    abstract fun pages(sender: UUID): DataObservable<List<PageEntity>>

    /**
     * Deletes the page by its sender.
     * @param sender of the page.
     */
    abstract fun remove(sender: PageSender)

    /**
     * Removes every sender of the list that has no entries left.
     * @param senders to check.
     */
    open fun remove(senders: List<PageSender>) {
        // Each sender's count is queried separately, so a long list makes one countOf call per
        // entry.
        for (sender in senders) {
            // The check uses less than or equal to zero, so a negative count is treated as empty
            // too; a sender with entries left is kept.
            if (countOf(sender) <= 0) {
                // The same sender listed twice is checked again and may be removed twice.
                remove(sender)
            }
        }
    }

    /**
     * Processes every type of the list that has no entries left.
     * @param types to check.
     */
    open suspend fun delete(types: List<PageType>) {
        // Suspends per type, one count call each; an empty list does nothing.
        for (type in types) {
            if (count(type) <= 0) {
                // Only types with no entries left get processed.
                process(type)
            }
        }
    }

    /**
     * @param sender to get the number of pages for.
     * @return number of entries for the given sender.
     */
    abstract fun countOf(sender: PageSender): Int

    /**
     * @param type of the pages to process.
     */
    abstract suspend fun process(type: PageType)
}
