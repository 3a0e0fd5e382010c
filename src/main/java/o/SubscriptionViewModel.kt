/*
 * Holds the subscription screen's state flow plus mutable offset and size values, all starting at
 * zero.
 */
package o

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubscriptionViewModel @Inject constructor() : ViewModel() {
    val state = MutableStateFlow(SubscriptionState())
    /**
     * Read-only view of the same flow as state, so collectors see each value set on state.
     */
    val challengeKey: StateFlow<SubscriptionState> = state
    var pressOffset = Offset(0f, 0f)
    var lastOffset = Offset(0f, 0f)
    var offset = Offset(0f, 0f)
    var size = DpSize(Dp(0f), Dp(0f))

    companion object {
        // Fixed width of 140 dp, returned by width().
        private val defaultWidth = Dp(140f)

        fun width() = defaultWidth
    }
}
