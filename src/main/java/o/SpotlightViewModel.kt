/*
 * Turns spotlight messages into formatted entries and keeps the carousel's selection state in a
 * StateFlow that both the pager and incoming stream results update. onJalleRia filters and caps
 * the incoming items, falls back to default spotlights when none remain, formats them and picks
 * the page to show. The init collector then follows the pager's current page, moving the selected
 * index and notifying the selector. Taps go through onSpotlightSelected, which may notify the
 * repository before emitting a one-off event.
 */
package o

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.sign

internal class SpotlightViewModel @Inject constructor(
    val spotlightStore: SpotlightStore,
    val repository: SpotlightRepository,
    val textFormatter: TextFormatter,
    private val resolver: SpotlightTextResolver,
    val selector: SpotlightSelector,
    val streamCallback: StreamCallback,
    private val contextProvider: ContextProvider,
    val analytics: SpotlightAnalytics,
    spotlightModule: SpotlightModule,
    val fallback: SpotlightFallback
) : ViewModel() {
    /**
     * Inherits viewModelScope's context, so its coroutines are cancelled with the ViewModel, but
     * runs on SpotlightDispatcher.current().
     */
    val scope = CoroutineScope(viewModelScope.coroutineContext + SpotlightDispatcher.current())
    /**
     * No replay and no extra buffer, so an event emitted while nothing collects is dropped.
     */
    private val spotlightFlow = MutableSharedFlow<SpotlightEvent>()
    val spotlightEvents = spotlightFlow.asSharedFlow()
    /**
     * Starts as Initial; onJalleRia replaces it with Selected, which the page collector below
     * requires.
     */
    private val spotlightChannel = MutableStateFlow<SpotlightState>(SpotlightState.Initial())
    val stateSource = spotlightChannel.asStateFlow()
    val pagerState = PagerState()

    init {
        scope.launch {
            // Re-reads currentPage on each Compose state change; distinctUntilChanged keeps a
            // repeated page from selecting twice.
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .collect { pageIndex ->
                    val selected = spotlightChannel.value as? SpotlightState.Selected ?: return@collect

                    // Skips pager indexes past the entries, e.g. page 5 when only three entries
                    // exist.
                    if (pageIndex < selected.entries.size) {
                        val spotlight = selected.entries[pageIndex]

                        // Builds on the latest state's entries rather than the snapshot read
                        // above.
                        spotlightChannel.update {
                            it.select(it.entries(), pageIndex)
                        }
                        selector.select(spotlight.message)
                    }
                }
        }
    }

    /**
     * Keeps the entries and index so a later onJalleRia can compare against them and reuse the
     * index.
     */
    fun resetState() {
        spotlightChannel.update {
            SpotlightState.Initial(it.entries(), it.index())
        }
    }

    private fun formatTitle(spotlightMessage: SpotlightMessage): String {
        val item = spotlightMessage.getJalleRiaItem()
        val resolutionType = FileResolutionTypeProvider.fromContext(contextProvider.getContext())
        val configSource = repository.configSource
        // The title config is fetched reflectively from a class loaded at runtime
        val config = try {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val uptimeMillis = SystemClock.uptimeMillis()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            (HiddenClassLoader.load(
                (elapsedCpuTime.sign - 1).toChar(),
                uptimeMillis.sign + 39,
                4789 - elapsedRealtimeNanos.sign
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(configSource) as TitleConfig
        } catch (e: Throwable) {
            // Rethrows the underlying cause of a failed reflective call, or the exception itself
            // when it has none.
            throw e.cause ?: e
        }
        // The template is the settings entry at KEYS[11]; a null formatter result becomes an empty
        // title.
        return SpotlightTitleFormatter.format(
            config.settings.get(TitleConfig.KEYS[11]) as TitleTemplate,
            item,
            resolutionType,
            null
        ) ?: ""
    }

    private fun formatBody(spotlightMessage: SpotlightMessage): String {
        val item = spotlightMessage.getJalleRiaItem()
        // Messages without an item get an empty body, as does a null formatting result.
        if (item != null) {
            return repository.formatItem(item, FileResolutionTypeProvider.fromContext(contextProvider.getContext())) ?: ""
        }
        return ""
    }

    /**
     * Maps one-to-one in order, so entry i belongs to message i; onJalleRia relies on this when it
     * uses a message index as a page index.
     */
    fun formatSpotlights(messages: List<SpotlightMessage>): List<SpotlightEntry> {
        return messages
            .map { message ->
                SpotlightEntry(
                    message = message,
                    body = formatBody(message),
                    title = formatTitle(message),
                    detail = formatDetail(message)
                )
            }
    }

    /**
     * A null or empty resolution falls back to DetailFallback.of(key); a message with no detail
     * key yields "".
     */
    private fun formatDetail(message: SpotlightMessage): String =
        message.getDetail()?.let { key ->
            resolver.resolve(key, ResolverCallback(resolver))
                .takeUnless { it.isNullOrEmpty() } ?: DetailFallback.of(key)
        } ?: ""

    fun onSpotlightSelected(spotlightState: SpotlightEntry) {
        scope.launch {
            // Only P2P and TRANSACTION messages with an item notify the repository; the Selected
            // event is emitted for every type.
            if (spotlightState.message.getMessageType() == MessageTypeFragmentMap.P2P || spotlightState.message.getMessageType() == MessageTypeFragmentMap.TRANSACTION) {
                spotlightState.message.getJalleRiaItem()?.let { repository.onItemSelected(it) }
            }
            spotlightFlow.emit(SpotlightEvent.Selected(spotlightState.message))
        }
    }

    companion object {
        @JvmStatic
        fun logRemoval() {
            BusinessLog.log("business", "A spotlight has been removed")
        }

        @JvmStatic
        fun onJalleRia(viewModel: SpotlightViewModel, event: JalleRiaResult) {
            // Any result other than Loaded counts as no items, which leads to the fallback
            // spotlights.
            val marketingItems = (event as? JalleRiaResult.Loaded)?.items ?: emptyList()
            val spotlightMessages = marketingItems
                .map { SpotlightMessage(it) }
                .filter { it.getId() != null && !it.getContent().isNullOrBlank() && it.getMessageType() != MessageTypeFragmentMap.UNDEF }
            // At most the first seven valid messages are shown.
            val rawSpotlights = spotlightMessages.take(7)
            val spotlights = rawSpotlights.takeIf { it.isNotEmpty() } ?: viewModel.fallback.defaultSpotlights
            val entries = viewModel.formatSpotlights(spotlights)
            val currentEntries = viewModel.spotlightChannel.value.entries()
            val isSameSpotlights = entries == currentEntries
            BusinessLog.log("business", "Received home stream with ${if (isSameSpotlights) "same" else "updated"} spotlights")
            // Jump to the first spotlight that was not shown before
            val foundPageIndex = if (isSameSpotlights) {
                viewModel.stateSource.value.index()
            } else {
                // Returns -1 when every message was already shown; e.g. current [A, B] and new [A,
                // B, C] gives 2.
                spotlights.indexOfFirst { message -> !currentEntries.map { it.message }.contains(message) }
            }
            // An index of -1, or a kept index beyond a shorter list, falls back to page 0.
            val targetPageIndex = if (foundPageIndex in entries.indices) foundPageIndex else 0
            viewModel.spotlightChannel.update {
                SpotlightState.Selected(entries, targetPageIndex)
            }
        }
    }
}
