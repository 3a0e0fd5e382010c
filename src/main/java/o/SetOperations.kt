/*
 * Provides set operators that each return a new LinkedHashSet, keeping the receiver's iteration
 * order and placing added elements after it.
 */
package o

import java.util.LinkedHashSet

public open class SetOperations : SetOptimizer() {
    public companion object {
        @JvmStatic
        public operator fun <T> Set<T>.minus(element: T): Set<T> {
            val result = LinkedHashSet<T>(CollectionSizes.capacityFor(this.size))
            var removed = false
            for (item in this) {
                var keep = true
                // Only the first equal item is skipped; a set holds at most one, so the result has
                // one element fewer, or the same size when element is absent.
                if (!removed && item == element) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    result.add(item)
                }
            }
            return result
        }

        @JvmStatic
        public operator fun <T> Set<T>.plus(element: T): Set<T> {
            val result = LinkedHashSet<T>(CollectionSizes.capacityFor(this.size + 1))
            result.addAll(this)
            result.add(element)
            return result
        }

        @JvmStatic
        public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
            val elementsSize = CollectionHelpers.sizeOrNull(elements)
            // Capacity comes from the combined size when elements reports one, otherwise twice the
            // receiver size; 4 items plus a 3-element list size for 7, plus an unsized iterable
            // for 8.
            val result = LinkedHashSet<T>(CollectionSizes.capacityFor(if (elementsSize != null) (this.size + elementsSize) else (this.size * 2)))
            result.addAll(this)
            CollectionHelpers.addAll(result, elements)
            return result
        }
    }
}
