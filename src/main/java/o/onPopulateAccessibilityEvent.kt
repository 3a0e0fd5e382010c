package o

/**
 * Kotlin's map builders under the name their callers use.
 */
object onPopulateAccessibilityEvent {
    @JvmStatic
    fun <K, V> onNavigationEvent(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
