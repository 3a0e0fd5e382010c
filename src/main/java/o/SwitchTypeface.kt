/*
 * Converts a map's entries into a list of key-value pairs in iteration order. An empty map gives
 * the shared empty list, and a one-entry map gives a singleton list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import java.util.ArrayList
import java.util.Collections

import kotlin.collections.EmptyList

open class SwitchTypeface : ShowText() {
    companion object {
        @JvmStatic
        fun <K, V> toPairList(map: Map<out K, V>): List<Pair<K, V>> {
            if (map.size == 0) {
                return EmptyList
            }
            val it = map.entries.iterator()
            // Checked again through the iterator, so a nonzero size with no entries still gives
            // the empty list.
            if (!it.hasNext()) {
                return EmptyList
            }
            val next = it.next()
            if (!it.hasNext()) {
                return Collections.singletonList(Pair(next.key, next.value))
            }
            // Sized to map.size up front; the first entry is already taken, so the loop continues
            // from the second.
            val arrayList = ArrayList<Pair<K, V>>(map.size)
            arrayList.add(Pair(next.key, next.value))
            do {
                val next2 = it.next()
                arrayList.add(Pair(next2.key, next2.value))
            } while (it.hasNext())
            return arrayList
        }
    }
}
