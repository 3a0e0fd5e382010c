package app

/**
 * Gives the cache key of data of type T, or null when it has none.
 */
interface KeyProvider<T : Any> {
    fun key(data: T, signature: KeyOptions): String?
}
