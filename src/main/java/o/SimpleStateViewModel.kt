/*
 * Holds two view models and one factory. CloseAccountViewModel owns a loading/dialog state flow
 * and runs the close request through scopeB, whose ExceptionHandler writes any uncaught failure
 * into that state. The request body itself is BalanceCheckCoroutine, which updates the same flow.
 * SimpleStateViewModel only keeps a SimpleState flow.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.CloseAccountDialogType as ErrorState
import app.CloseAccountUiState as LoadingState
import dagger.internal.Factory
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SimpleStateViewModel @Inject constructor() : ViewModel() {
    val flag = MutableStateFlow(SimpleState())
}

class CloseAccountViewModel @Inject constructor(val repository: Repository) : ViewModel() {
    // Uncaught failures end up in the loading state; work runs on the background dispatcher.
    val scopeB = viewModelScope + ExceptionHandler(CoroutineExceptionHandler, this) + BackgroundDispatchers.dispatcher()
    /**
     * Internal so that BalanceCheckCoroutine can set loading before and after the request.
     */
    internal val _loadingState = MutableStateFlow(LoadingState())
    val stateHolder: StateFlow<LoadingState> = _loadingState

    fun showCloseAccountDialog() {
        _loadingState.update { it.copy(dialogType = ErrorState.Confirmation) }
    }

    fun dismissDialog() {
        _loadingState.update { it.copy(dialogType = null) }
    }

    /**
     * Asks the backend to close the account; the callbacks navigate, so the check runs on the main
     * thread (the request itself suspends off it).
     */
    fun closeAccount(onSuccess: () -> Unit, onFailedDaysToWait: (Int) -> Unit, onFailedBalance: (BigDecimal) -> Unit) {
        // Clears dialogType so the confirmation dialog is gone while the request runs.
        dismissDialog()
        // Main.immediate overrides scopeB's background dispatcher but keeps its exception handler.
        // The callbacks are passed in the coroutine's own order, balance before days to wait.
        scopeB.launch(Dispatchers.Main.immediate, block = BalanceCheckCoroutine(this, onSuccess, onFailedBalance, onFailedDaysToWait))
    }

    class ExceptionHandler(key: CoroutineExceptionHandler.Key,
                           private val owner: CloseAccountViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Replaces the whole state, so both an unexpected-data error and a failing request end
            // as a Failure dialog with loading off.
            owner._loadingState.update { LoadingState.create(ErrorState.Failure(exception), false) }
        }
    }
}

class ItemsViewModelFactory private constructor(private val apiService: Provider<ApiService>,
                                                private val urlProvider: Provider<UrlProvider>) : Factory<Any> {
    /**
     * Each call asks both providers and builds a new ItemsViewModel.
     */
    override fun get(): Any {
        val service = apiService.get()
        val provider = urlProvider.get()
        return ItemsViewModel(service, provider)
    }

    companion object {
        fun create(apiService: Provider<ApiService>, urlProvider: Provider<UrlProvider>): ItemsViewModelFactory {
            return ItemsViewModelFactory(apiService, urlProvider)
        }
    }
}
