package common

import ch.melrivel.scheme.sdk.model.GifSearchResult
import java.io.File

/**
 * The GIF search of the P2P form (GifBrowserFragment) and its presenter.
 */
interface GifBrowser {

    interface Presenter : Mvp.Presenter {
        /** The next page of the current search (or of the trending GIFs). */
        fun loadMore()

        fun search(query: String)
    }

    interface View : Mvp.View {
        fun initViews()

        fun showGifs(gifs: List<GifSearchResult>)

        /** How a picked GIF's media is fetched into a file, by its media id. */
        fun setOnGifSelected(listener: suspend (String) -> File)
    }
}
