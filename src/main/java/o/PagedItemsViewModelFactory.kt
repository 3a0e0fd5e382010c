/*
 * Exposes a paged item list and a small instruction/error state, plus Provider-based factories for
 * the paged and close-account view models. The Pager builds a fresh ItemPagingSource each time
 * paging restarts, reading the base URL at that moment. cachedIn keeps the loaded pages in
 * viewModelScope, so collectors share them until the ViewModel is cleared.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.internal.Factory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Provider

class PagedItemsViewModelFactory private constructor(private val apiService: Provider<ApiService>, private val urlProvider: Provider<UrlProvider>) : Factory {
    override fun get(): Any {
        val service = apiService.get()
        val provider = urlProvider.get()
        return PagedItemsViewModel(service, provider)
    }

    companion object {
        fun create(apiService: Provider<ApiService>, urlProvider: Provider<UrlProvider>): PagedItemsViewModelFactory {
            return PagedItemsViewModelFactory(apiService, urlProvider)
        }
    }
}

class PagedItemsViewModel @Inject constructor(val apiService: ApiService, val urlProvider: UrlProvider) : ViewModel() {
    private val _barcodeState = MutableStateFlow(PagedItemsState())
    /**
     * A read-only view of the same flow, not a copy.
     */
    val barcodeState: StateFlow<PagedItemsState> = _barcodeState
    /**
     * Pages hold 20 items. The source factory runs again after each invalidation, so a changed
     * base URL takes effect on the next refresh.
     */
    val pagingData: Flow<PagingData<PagedItem>> = Pager(config = PagingConfig(pageSize = 20), pagingSourceFactory = { ItemPagingSource(apiService, urlProvider.baseUrl()) }).flow.cachedIn(viewModelScope)

    fun setShowInstructions(value: Boolean) {
        // Turning it on also clears the error fields.
        _barcodeState.update {
            if (value) it.copy(barcodeStateShowInstructions = value, error = null, errorMessage = null)
            else it.copy(barcodeStateShowInstructions = value)
        }
    }
}

class CloseAccountViewModelFactory private constructor(private val repository: Provider<Repository>) : Factory {
    override fun get(): Any {
        // The repository is fetched from its provider on each get() call.
        val instance = repository.get()
        return CloseAccountViewModel(instance)
    }

    companion object {
        fun create(repository: Provider<Repository>): CloseAccountViewModelFactory {
            return CloseAccountViewModelFactory(repository)
        }
    }
}
