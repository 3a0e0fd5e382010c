package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the preloaded set of badges the user has gathered.
 *
 * @param uiState The UI state Preloaded badge information
 * @param scope The coroutine scope passed to each badge
 * @param state The sheet scaffold state provides access to sheet transition state, such as whether
 *  the sheet is expanded or not.
 * @param onBadgeClicked The on-badge-clicked callback
 * @param onTargetBadgeSize The callback to report the badge size
 * @param onEndPositionOffset The callback to report the badge end position
 */
internal class MyBadgesRowContent(
    private val uiState: BadgesUiState,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onBadgeClicked: (BadgeInfo) -> Unit,
    private val onTargetBadgeSize: (DpSize) -> Unit,
    private val onEndPositionOffset: (Float, Float) -> Unit
) {
    /**
     * Adds this row of badges.
     *
     * @param scope The `BoxWithConstraints` scope
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        val xPadding = 16.dp
        // This is the coroutine scope from the constructor, taken out before the receiver is
        // shadowed by BoxWithConstraintsScope; despite its name it is not a size.
        val size = this@MyBadgesRowContent.scope

        // Take a fourth of the width from screen.
        val width = (maxWidth - 2f * xPadding) / 4f
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = xPadding)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Display at most four badges
            for (badge in uiState.badges.take(4)) {
                // If there are fewer than four badges, the same fixed width is kept and the row is
                // start-aligned, leaving empty space on the right. An empty list shows no badges.
                BadgeItem(
                    modifier = Modifier.width(width),
                    badge = badge,
                    requestedBadge = uiState.requestedBadge,
                    scope = size,
                    state = state,
                    onBadgeClicked = onBadgeClicked,
                    onTargetBadgeSize = onTargetBadgeSize,
                    onEndPositionOffset = onEndPositionOffset
                )
            }
        }
    }
}
