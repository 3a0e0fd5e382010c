/*
 * A Factory builds a Loader, whose suspending load yields a LoadResult.
 */
package o

interface Loader {
    suspend fun load(): LoadResult

    interface Factory {
        fun create(callback: LoadCallback, decidedInvent: LoadOptions): Loader
    }
}
