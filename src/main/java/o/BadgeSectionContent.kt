/*
 * Captures the badge section's arguments and, when invoked during composition, forwards each one
 * under the same name to ActionBarPolicy.BadgeSection, so the section can be passed around as a
 * composable function value.
 */
package o

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.CoroutineScope

/**
 * Recomposes the badge section with the captured arguments.
 */
internal class BadgeSectionContent(
    private val modifier: Modifier,
    private val badge: BadgeState,
    private val isCollectionStarted: Boolean,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
    private val onBadgeClicked: (BadgeState) -> Unit,
    private val onTargetBadgeSize: (DpSize) -> Unit,
    private val onEndPositionOffset: (Float, Float) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The values are fixed when the instance is built, so new badge or collection state
        // reaches the section only through a new instance.
        ActionBarPolicy.BadgeSection(
            modifier = modifier,
            badge = badge,
            isCollectionStarted = isCollectionStarted,
            scope = scope,
            state = state,
            onBadgeClicked = onBadgeClicked,
            onTargetBadgeSize = onTargetBadgeSize,
            onEndPositionOffset = onEndPositionOffset
        )
    }
}
