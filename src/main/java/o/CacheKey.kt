/*
 * Supplies one fixed Coil Size as a SizeResolver; instances holding equal sizes compare and hash
 * as equal.
 */
package o

import coil.size.Size
import coil.size.SizeResolver

class CacheKey(private val drawable: Size) : SizeResolver {
    override suspend fun size() = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && drawable == other.drawable
    }

    override fun hashCode() = drawable.hashCode()
}
