package o

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the preloaded set of badges the user has gathered.
 *
 * @param modifier The modifier
 * @param uiState The UI state Preloaded badge information
 * @param scope The coroutine scope passed to each badge
 * @param state The sheet scaffold state provides access to sheet transition state, such as whether
 *  the sheet is expanded or not.
 * @param onBadgeClicked The on-badge-clicked callback
 * @param onTargetBadgeSize The callback to report the badge size
 * @param onEndPositionOffset The callback to report the badge end position
 */
@Composable
internal fun MyBadgesRow(
    modifier: Modifier = Modifier,
    uiState: BadgesUiState,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    onBadgeClicked: (BadgeInfo) -> Unit,
    onTargetBadgeSize: (DpSize) -> Unit,
    onEndPositionOffset: (Float, Float) -> Unit
) {
    // BoxWithConstraints supplies maxWidth, which MyBadgesRowContent uses to split the row width
    // into four equal badge slots. fillMaxWidth makes that maxWidth the full width the parent
    // allows.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        // The box's own scope is passed explicitly, because MyBadgesRowContent reads the
        // constraints from it rather than from a scope it holds.
        MyBadgesRowContent(
            uiState = uiState,
            scope = scope,
            state = state,
            onBadgeClicked = onBadgeClicked,
            onTargetBadgeSize = onTargetBadgeSize,
            onEndPositionOffset = onEndPositionOffset
        ).invoke(this)
    }
}
