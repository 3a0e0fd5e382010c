/*
 * Picks a Collection for membership checks from an iterable, a sequence or an array. It copies
 * into a HashSet only when CollectionOptions.hashSetsEnabled is on; otherwise it returns the input
 * itself or a list.
 */
package app

import java.util.ArrayList
import java.util.HashSet

object LookupCollections {

    @JvmStatic
    fun <T> toLookupCollection(first: Iterable<T>, second: Iterable<T>): Collection<T> {
        if (first is Set<T>) return first
        if (first is Collection<T>) {
            // second only decides the strategy: if it is a Collection of fewer than 2 elements,
            // first is returned unchanged.
            if (second !is Collection<T> || second.size >= 2) {
                val collection = first
                // Only an ArrayList of more than 2 elements is copied into a hash set; other
                // collections are returned as they are.
                if (!CollectionOptions.hashSetsEnabled || collection.size <= 2 || collection !is ArrayList) return collection
                return collection.toHashSetCopy()
            }
            return first
        }
        // A plain Iterable is always copied, so it is traversed exactly once here.
        return if (CollectionOptions.hashSetsEnabled) first.toHashSetCopy() else first.toListCopy()
    }

    @JvmStatic
    fun <T> sequenceToLookupCollection(config: ElementSequence<out T>): Collection<T> =
        if (CollectionOptions.hashSetsEnabled) {
            config.collectInto(HashSet<T>())
        } else {
            CollectionCopies.compactList(config.collectInto(ArrayList()))
        }

    @JvmStatic
    fun <T> arrayToLookupCollection(array: Array<T>): Collection<T> =
        if (CollectionOptions.hashSetsEnabled) {
            array.addAllTo(HashSet<T>(array.size.toHashCapacity()))
        } else {
            array.asList()
        }
}
