/*
 * Returns the value for a key, and throws NoSuchElementException when the map has neither a value
 * nor the key.
 */
package o

open class SwitchPadding {
    companion object {
        @JvmStatic
        fun <K, V> getOrFail(map: Map<K, V>, obj: K): V {
            // A DefaultingMap answers every key with its default value, even a key it does not
            // contain.
            if (map is DefaultingMap<*, *>) {
                return map.defaultValue() as V
            }
            val obj2 = map[obj]
            // A key mapped to null counts as present and returns null.
            if (obj2 != null || map.containsKey(obj)) {
                return obj2 as V
            }
            val sb = StringBuilder()
            sb.append("Key ")
            sb.append(obj)
            sb.append(" is missing in the map.")
            throw NoSuchElementException(sb.toString())
        }
    }
}
