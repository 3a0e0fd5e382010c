package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import o.HomescreenState.Failed
import o.HomescreenState.Idle
import o.HomescreenState.Loading

class HomescreenViewModel(
    private val viewModel: AnimatedStateViewModel,
    private val spec: TransitionSpec,
    private val source: TransitionSource,
    private val events: EventStream
) : ViewModel() {
    private val stateFlow = MutableStateFlow<HomescreenState>(Idle)
    val state = StateSource(stateFlow)

    /**
     * Sharing viewModelScope's context ties every coroutine launched here to the ViewModel's
     * lifetime, so all of them are cancelled when it is cleared.
     */
    private val scope = CoroutineScope(viewModelScope.coroutineContext + mainDispatcher())
    /**
     * Coroutines launched from this scope report uncaught failures to ExceptionHandler instead of
     * crashing; coroutines started from scope get no handler.
     */
    private val handlerScope = CoroutineScope(scope.coroutineContext + ExceptionHandler())

    init {
        // A failure while collecting events also ends up in ExceptionHandler and switches the
        // state to Failed.
        handlerScope.launch {
            events.collect()
        }
    }

    /**
     * Installed on handlerScope as its CoroutineExceptionHandler; it turns any uncaught failure
     * into a Failed state that the screen shows as a dialog.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            log(
                tag = "business",
                message = "Failed to refresh homescreen, showing dialog"
            )
            stateFlow.update { Failed(exception) }
        }
    }

    /**
     * Sets the state to loading, refreshes the spec, the view model and the source in parallel
     * and sets the state back to idle once the refresh has completed.
     */
    fun refresh() {
        handlerScope.launch {
            stateFlow.update { Loading }
            // A failure in one refresh cancels its siblings and the parent, and the exception then
            // reaches ExceptionHandler.
            listOf(
                launch { spec.refresh() },
                launch { viewModel.refresh() },
                launch { source.refresh(true) }
            ).joinAll()
        }.invokeOnCompletion {
            // Runs however the job ends: normally, by failure or by cancellation. A Failed state
            // that ExceptionHandler set before is kept, so the screen can show its dialog.
            stateFlow.update { if (it is Failed) it else Idle }
        }
    }
}
