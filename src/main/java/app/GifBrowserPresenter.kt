package app

import ch.melrivel.scheme.sdk.model.GifSearchResult
import ch.melrivel.scheme.sdk.model.GifSearchResultsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import common.GifBrowser
import common.LoaderView
import common.Mvp
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import o.GifService
import o.ResultCallback

/**
 * The GIF browser's presenter (the name DefaultUIModule binds; its contract is common.GifBrowser):
 * the trending GIFs, or those of the typed search, page by page through the backend's GIF service,
 * as the tree's GifSearchPresenter pages them (each page adds to the list, its cursor asks for the
 * next). A shown GIF's file is fetched by its media id.
 */
class GifBrowserPresenter(private val service: GifService) : GifBrowser.Presenter {
    private var view: GifBrowser.View? = null
    private var query: String? = null
    private var gifs: List<GifSearchResult> = emptyList()
    private var next: String? = null

    override fun attachView(view: Mvp.View) {
        this.view = view as GifBrowser.View
    }

    override fun start() {
        val view = view ?: return
        view.initViews()
        view.setOnGifSelected { mediaId -> download(mediaId) }
        load(null)
    }

    override fun loadMore() {
        next?.let {
            next = null
            load(it)
        }
    }

    override fun search(query: String) {
        this.query = query
        gifs = emptyList()
        load(null)
    }

    private fun load(position: String?) {
        val loader = view as? LoaderView ?: return
        if (position == null) loader.showLoading()
        val callback = object : ResultCallback<GifSearchResultsResponse> {
            override fun onSuccess(response: GifSearchResultsResponse) {
                gifs = gifs + response.results.orEmpty()
                next = response.next
                view?.showGifs(gifs)
                loader.showContent()
            }

            override fun onError(error: ModuleError) {
                AppLogger.error("P2PModule", error, "Loading GIFs failed.")
                if (position != null) next = position
                failed(loader)
            }
        }
        try {
            val query = query
            if (query.isNullOrEmpty()) service.getTrendingGifs(position, callback) else service.searchGifs(query, position, callback)
        } catch (e: RuntimeException) {
            // The service's addresses are hidden (decoded from tables not in the tree), so no request is built.
            AppLogger.error("P2PModule", e, "The GIF search has no address.")
            failed(loader)
        }
    }

    /** The search stays usable (a new query loads again) under the error message. */
    private fun failed(loader: LoaderView) {
        loader.showContent()
        loader.showGeneralError()
    }

    private suspend fun download(mediaId: String): File = suspendCancellableCoroutine { continuation ->
        service.downloadGif(mediaId, object : ResultCallback<File> {
            override fun onSuccess(file: File) = continuation.resume(file)

            override fun onError(error: ModuleError) = continuation.resumeWithException(error as Throwable)
        })
    }

    override fun resume() {}

    override fun pause() {}

    override fun newSession() {
        gifs = emptyList()
        load(null)
    }

    override fun detach() {
        view = null
    }
}
