/*
 * Shrinks a read-only set to the shared EmptySet or an immutable singleton when it has zero or one
 * element, and returns larger sets unchanged.
 */
package o

import java.util.Collections

public open class SetOptimizer : SetBase() {
    public companion object {
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        public fun <T> optimizeReadOnlySet(set: Set<T>): Set<T> {
            when (set.size) {
                0 -> return EmptySet
                1 -> return Collections.singleton(set.iterator().next())
                else -> return set
            }
        }
    }
}
