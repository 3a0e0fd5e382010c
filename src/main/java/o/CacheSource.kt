/*
 * Declares a source that exposes one cached key string and a non-null value.
 */
package o

interface CacheSource {
    fun cachedKey(): String
    fun cachedValue(): Any
}
