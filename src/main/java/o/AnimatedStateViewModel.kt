/*
 * Builds the home screen state and one-off events for the UI. A pending-item count, the current
 * account and an enabled flag are combined into a ScreenState, exposed as a StateFlow on an
 * IO-dispatched view-model scope. A click logs an analytics event and then emits a HomeEvent, and
 * toHomeEvent maps transactions to navigation events.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class AnimatedStateViewModel @Inject constructor(
    private val defaultDescription: DescriptionProvider,
    val ordersSyncHandler: OrdersSyncHandler,
    val eventTracker: EventTracker,
    private val captureSource: CaptureSource,
) : ViewModel() {

    /**
     * Runs on the IO dispatcher but is cancelled with the view model, since it extends
     * viewModelScope.
     */
    val ioScope: CoroutineScope = viewModelScope + Dispatchers.IO

    private val initialState: Flow<ScreenState> =
        flowOf(ScreenState(HomeContentState.Empty, false, true))

    /**
     * Re-derived whenever the count, account or enabled flag emits; a count of 3 gives Pending(3)
     * with no loading, while 0 plus an account runs both loads.
     */
    private val contentState: Flow<ScreenState> = combine(
        combine(
            CallbackWrapper(defaultDescription.observePendingCount()),
            defaultDescription.observeAccount(),
        ) { pendingCount, account ->
            // Pending items take precedence; without an account there is nothing to load.
            if (pendingCount > 0) {
                HomeContentState.Pending(pendingCount)
            } else if (account == null) {
                HomeContentState.Empty
            } else {
                val items = defaultDescription.loadItems(account)
                val title = defaultDescription.loadTitle(account)
                HomeContentState.Content(HomeData(account, items, title).toUiModel())
            }
        },
        defaultDescription.observeEnabled(),
    ) { state, enabled ->
        ScreenState(state, enabled, false)
    }

    // The two sources uiState switches between (read by o.AnimatedStateViewModelCollect).
    internal val currentQuality: Flow<ScreenState> get() = contentState
    internal val alternativeFlow: Flow<ScreenState> get() = initialState

    private val _events = MutableSharedFlow<HomeEvent>()
    val events: SharedFlow<HomeEvent> = _events.asSharedFlow()

    /**
     * Shows Loading with the last flag true until the first upstream value, and keeps the upstream
     * running for 5 seconds after the last subscriber leaves.
     */
    internal val uiState: StateFlow<ScreenState> = flowOf(true)
        .flatMapLatest { refresh -> if (refresh) contentState else initialState }
        .stateIn(
            ioScope,
            SharingStarted.WhileSubscribed(5000L),
            ScreenState(HomeContentState.Loading, false, true),
        )

    fun onStartTransactionClick() {
        eventTracker.logEvent(AnalyticsEvents.Home.startTransactionClicked())
        // Emission is launched so the click returns at once; with no replay, an event emitted
        // while nothing collects is lost.
        ioScope.launch {
            _events.emit(HomeEvent.StartTransaction())
        }
    }

    companion object {
        @JvmStatic
        fun toHomeEvent(transaction: Transaction): HomeEvent = when (transaction) {
            is ExternalTransaction -> HomeEvent.OpenExternalTransaction(transaction.info.id.toString())
            is InternalTransaction -> HomeEvent.OpenTransaction(transaction.details.record!!.id)
            else -> throw IllegalStateException(
                "Transaction type ${transaction.type} is not supported on Home screen"
            )
        }
    }
}
