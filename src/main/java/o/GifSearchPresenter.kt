/*
 * Pages GIFs for a view: trending GIFs when the query is null or empty, search results otherwise.
 * responseField carries the results so far and the next-page cursor between loads, so each load
 * returns the full accumulated list. onSearch swaps the query and clears that state before
 * reloading.
 */
package o

import ch.melrivel.scheme.sdk.model.GifSearchResult
import ch.melrivel.scheme.sdk.model.GifSearchResultsResponse
import javax.inject.Inject

class GifSearchPresenter @Inject constructor(uiState: UiStateStore, schedulers: SchedulerProvider, private val gifRepository: GifRepository) : PagedPresenter<List<GifSearchResult>>(uiState, schedulers),
    GifSearchContract.Presenter {
    private var query: String? = null
    private var responseField: GifSearchResultsResponse? = null

    override fun onDataLoaded(data: List<GifSearchResult>, isReload: Boolean) {
        (view as GifSearchContract.View?)?.showGifs(data)
    }

    override fun onViewAttached() {
        (view as GifSearchContract.View?)?.setGifLoader { gifId: String -> gifRepository.loadGif(gifId) }
    }

    override suspend fun loadFirstPage(): List<GifSearchResult> {
        // Copied to a local so the null-or-empty check smart-casts for the search call.
        val currentQuery = query
        val response = if (currentQuery.isNullOrEmpty()) gifRepository.loadTrending() else gifRepository.search(currentQuery, null)
        responseField = response
        return response?.results ?: emptyList()
    }

    override suspend fun loadNextPage(): List<GifSearchResult> {
        val gifSearchResultsResponse = if (query.isNullOrEmpty().not()) {
            query?.let { gifRepository.search(it, responseField?.next) }
        } else {
            gifRepository.loadTrendingPage(responseField?.next)
        }
        val updatedGifs = mutableListOf<GifSearchResult>()
        // Old and new pages are merged: 20 held plus 20 fetched returns 40, while a null response
        // keeps the 20 and sets next to null.
        updatedGifs.addAll(responseField?.results ?: emptyList())
        updatedGifs.addAll(gifSearchResultsResponse?.results ?: emptyList())
        responseField = GifSearchResultsResponse().apply {
            results = updatedGifs
            next = gifSearchResultsResponse?.next
        }
        return updatedGifs
    }

    override fun onRefresh() {
        reload()
    }

    override fun onSearch(query: String) {
        this.query = query
        // Dropped so the previous query's cursor and results are not reused for the new search.
        this.responseField = null
        reload()
    }
}
