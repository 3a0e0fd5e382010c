/*
 * Declares GIF search contracts: a callback for completion and events, and a listener that
 * receives result lists and is given a suspending query-to-File search function.
 */
package o

import ch.melrivel.scheme.sdk.model.GifSearchResult
import java.io.File

interface GifSearchCallbacks {
    interface GifCallback : BaseCallbacks.Callback {
        fun onComplete()

        fun onEvent(event: String)
    }

    interface GifSearchListener : BaseCallbacks.Listener {
        fun onResults(gifSearchResults: List<GifSearchResult>)

        fun setSearch(search: suspend (query: String) -> File)
    }
}
