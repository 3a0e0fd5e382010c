/*
 * Holds a list screen's visibility state and a cached stream of paged transactions loaded from the
 * endpoint's base URL. Visibility changes go through setVisible, which swaps the whole state
 * object atomically.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import java.net.URL
import javax.inject.Inject

class ActionModeViewModel @Inject constructor(
    val service: TransactionsApi,
    val endpointProvider: EndpointProvider,
) : ViewModel()
{
    val mutableState: MutableStateSource<ListViewState> = mutableStateSource(ListViewState())
    val state: StateSource<ListViewState> = mutableState
    /**
     * Each new paging source reads the base URL again, so a changed endpoint takes effect once
     * paging is invalidated; cachedIn lets observers that collect again reuse loaded pages while
     * the view model lives.
     */
    val pagingData = Pager(
        PagingConfig(20),
        pagingSourceFactory = {
            val url: URL = endpointProvider.baseUrl()

            TransactionsPagingSource(
                service = service,
                target = url
            )
        }
    ).flow
        .cachedIn(viewModelScope)

    fun setVisible(isVisible: Boolean) {
        val source = mutableState
        // retry until the state was replaced without a concurrent change
        do {
            val old = source.value
            // Showing also clears any hint and message, while hiding leaves them as they were.
            val updated = if (isVisible)
                old.copy(isVisible = true, hint = null, message = null)
            else
                old.copy(isVisible = false)
        } while (!source.compareAndSet(old, updated))
    }
}
