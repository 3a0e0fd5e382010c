/*
 * Holds ordered, read-only lists of loading components, and pairs each mapper, keyer and fetcher
 * factory with the data class it accepts. map passes data through every matching mapper in turn.
 * newFetcher scans fetcher factories from a start index for the first one that yields a fetcher,
 * and returns that factory's index so a later scan can begin past it. Builder starts empty or
 * copies an existing instance's lists, and build turns them into a new Components.
 */
package o

import androidx.compose.ui.util.fastForEachIndexed
import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper
import coil.request.Options

internal class Components private constructor(
    internal val interceptors: List<Interceptor>,
    internal val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<Pair<Keyer<*>, Class<*>>>,
    internal val fetcherFactories: List<Pair<Fetcher.Factory<*>, Class<*>>>,
    val decoderFactories: List<Decoder.Factory>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Each mapper is tested against the current value, not the original data, so output from one
     * mapper can feed later ones. With [String→Uri, Uri→File], a String ends as a File; with the
     * order reversed, only the first step applies.
     */
    fun map(data: Any, options: Options): Any {
        var mappedData = data
        mappers.fastForEachIndexed { _, (mapper, type) ->
            mapper as Mapper<Any, *>
            if (type.isAssignableFrom(mappedData::class.java)) {
                // A null result from the mapper keeps the previous value, and later mappers still
                // run on it.
                mapper.map(mappedData, options)?.let { mappedData = it }
            }
        }
        return mappedData
    }

    /**
     * Returns null when no factory at or after startIndex both accepts the data's class and
     * creates a fetcher.
     */
    fun newFetcher(
        data: Any,
        options: Options,
        imageLoader: ImageLoader,
        startIndex: Int
    ): Pair<Fetcher, Int>? {
        // With four factories and startIndex 2, only indices 2 and 3 are tried; if 2 returns null
        // and 3 succeeds, the result is (fetcher, 3), and a call with startIndex 4 would find
        // nothing.
        fetcherFactories.fastForEachIndexed { index, (factory, type) ->
            if (index < startIndex) return@fastForEachIndexed
            factory as Fetcher.Factory<Any>
            if (type.isAssignableFrom(data::class.java)) {
                val fetcher = factory.create(data, options, imageLoader)
                if (fetcher != null) {
                    return fetcher to index
                }
            }
        }
        return null
    }

    /**
     * Lists are order-sensitive: map and newFetcher walk them front to back, so insertion order
     * sets priority.
     */
    class Builder {

        private val interceptors: MutableList<Interceptor>
        internal val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>>
        internal val keyers: MutableList<Pair<Keyer<*>, Class<*>>>
        val fetcherFactories: MutableList<Pair<Fetcher.Factory<*>, Class<*>>>
        val decoderFactories: MutableList<Decoder.Factory>

        constructor() {
            interceptors = mutableListOf()
            mappers = mutableListOf()
            keyers = mutableListOf()
            fetcherFactories = mutableListOf()
            decoderFactories = mutableListOf()
        }

        /**
         * Each list is copied into a new mutable list, so editing this builder never changes the
         * source Components.
         */
        constructor(components: Components) {
            interceptors = components.interceptors.toMutableList()
            mappers = components.mappers.toMutableList()
            keyers = components.keyers.toMutableList()
            fetcherFactories = components.fetcherFactories.toMutableList()
            decoderFactories = components.decoderFactories.toMutableList()
        }

        /** Create a new [Components] instance. */
        fun build() = Components(
            interceptors = interceptors.toList(),
            mappers = mappers.toList(),
            keyers = keyers.toList(),
            fetcherFactories = fetcherFactories.toList(),
            decoderFactories = decoderFactories.toList()
        )
    }
}
