/*
 * Holds immutable cache and decoding settings.
 */
package o

class CacheOptions private constructor(

    val addLastModifiedToFileCacheKey: Boolean ,

    val networkObserverEnabled: Boolean ,

    val respectCacheHeaders: Boolean ,

    val bitmapFactoryMaxParallelism: Int
) {
    /**
     * Argument ignored: all three flags true, parallelism 4.
     */
    constructor(b: Byte) : this(true, true, true, 4)

    constructor() : this(0)
}
