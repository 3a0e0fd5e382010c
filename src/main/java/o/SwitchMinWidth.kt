@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import java.util.Collections

import kotlin.collections.builders.MapBuilder

open class SwitchMinWidth : SwitchPadding() {
    companion object {
        @JvmStatic
        fun <K, V> toSingletonMap(map: Map<out K, V>): Map<K, V> {
            // Only the first entry is kept, and an empty map throws NoSuchElementException here.
            val next = map.entries.iterator().next()
            return Collections.singletonMap(next.key, next.value)
        }

        // Seals the builder so that it can no longer be modified and hands it out as the finished map.
        @JvmStatic
        fun <K, V> asReadOnly(map: Map<K, V>): Map<K, V> {
            val builder = map as MapBuilder<K, V>
            // A builder that is already sealed cannot be sealed again.
            if (builder.isReadOnly) {
                throw UnsupportedOperationException()
            }
            builder.build()
            return builder
        }

        // Initial hash map capacity that holds i entries without rehashing at the default load factor.
        @JvmStatic
        fun mapCapacity(i: Int): Int {
            if (i < 0) {
                // Negative counts are returned unchanged.
                return i
            }
            if (i < 3) {
                return i + 1
            }
            if (i < 1073741824) {
                // For example, 12 entries give 12 / 0.75 + 1 = 17.
                return (i / 0.75f + 1.0f).toInt()
            }
            // From 2^30 entries upward the capacity is capped at Int.MAX_VALUE.
            return Int.MAX_VALUE
        }
    }
}
