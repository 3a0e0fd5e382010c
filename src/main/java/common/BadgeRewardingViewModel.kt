package common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import o.BadgeRewardingUiState
import o.Extension

/**
 * Geometry of the badge that flies into place when a challenge is won: the screen's layout
 * callbacks store the measured sizes and positions here, and uiState carries the offset and size
 * the badge is drawn with.
 */
class BadgeRewardingViewModel @Inject constructor() : ViewModel() {

    val uiState = MutableStateFlow(BadgeRewardingUiState())

    var badgeSize: DpSize = DpSize(Extra, Extra)
    var centerBadge: Offset = Offset.Zero
    var iconOffset: Offset = Offset.Zero
    var rectangleOffset: Offset = Offset.Zero

    companion object {
        /** The size the badge is shown at before it shrinks into its place. */
        val Extra: Dp = Extension.badgeSize
    }
}
