/*
 * Companion helpers that build read-only maps from pair arrays, iterables or other maps, choosing
 * the result type by size. Empty input yields emptyMap, one entry gives a singleton map, and
 * larger input goes into a LinkedHashMap filled by the putAll overloads, so insertion order is
 * kept.
 */
package o

import java.util.Collections

public open class setSplitTrack() : SwitchMinWidth() {
	public companion object {
		@JvmStatic
		public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> =
			if (pairs.size > 0) toMap(pairs, LinkedHashMap<K, V>(SwitchMinWidth.mapCapacity(pairs.size))) else emptyMap()

		@JvmStatic
		public fun <K, V> putAll(map: MutableMap<in K, in V>, pairs: Array<out Pair<K, V>>) {
			for (pair in pairs) {
				map.put(pair.first, pair.second)
			}
		}

		@JvmStatic
		public fun <K, V> putAll(map: MutableMap<in K, in V>, pairs: Iterable<Pair<K, V>>) {
			for (pair in pairs) {
				map.put(pair.first, pair.second)
			}
		}

		@JvmStatic
		public fun <K, V> toMap(iterable: Iterable<Pair<K, V>>): Map<K, V> {
			if (iterable is Collection) {
				return when (iterable.size) {
					0 -> emptyMap()
					// Lists are read by index and other collections through their iterator to
					// fetch the single pair.
					1 -> (if (iterable is List) iterable[0] else iterable.iterator().next()).let { Collections.singletonMap(it.first, it.second) }
					else -> toMap(iterable, LinkedHashMap<K, V>(SwitchMinWidth.mapCapacity(iterable.size)))
				}
			}
			// A plain Iterable has no known size, so it is filled first and then shrunk by
			// toMapOrSelf.
			return toMapOrSelf(toMap(iterable, LinkedHashMap<K, V>()))
		}

		@JvmStatic
		public fun <K, V, M : MutableMap<in K, in V>> toMap(iterable: Iterable<Pair<K, V>>, map: M): M {
			putAll(map, iterable)
			return map
		}

		@JvmStatic
		public fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = when (pairs.size) {
			0 -> emptyMap()
			1 -> Collections.singletonMap(pairs[0].first, pairs[0].second)
			else -> toMap(pairs, LinkedHashMap<K, V>(SwitchMinWidth.mapCapacity(pairs.size)))
		}

		@JvmStatic
		public fun <K, V, M : MutableMap<in K, in V>> toMap(pairs: Array<out Pair<K, V>>, map: M): M {
			putAll(map, pairs)
			return map
		}

		@JvmStatic
		public fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = when (map.size) {
			0 -> emptyMap()
			// A single entry goes to SwitchMinWidth.toSingletonMap; two or more are copied with
			// toMutableMap, so later changes to the source map are not seen.
			1 -> SwitchMinWidth.toSingletonMap(map)
			else -> map.toMutableMap()
		}

		// Empty and single-entry maps are replaced by compact read-only ones, larger maps are returned as they are.
		@JvmStatic
		public fun <K, V> toMapOrSelf(map: Map<K, V>): Map<K, V> = when (map.size) {
			0 -> emptyMap()
			1 -> SwitchMinWidth.toSingletonMap(map)
			else -> map
		}
	}
}
