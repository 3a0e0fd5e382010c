package o

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

/**
 * [StartPositionCallback] reports the window position of the badge as its start position.
 * This only happens while the relationship is not validated and the badge is visible.
 */
internal class StartPositionCallback(
    private val uiState: UiState,
    private val onStartPositionOffset: (Float, Float) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // The position is read twice, once per axis; both reads come from the same coordinates
        // within this pass.
        if (!uiState.isRelationshipValidated && uiState.isBadgeVisible()) onStartPositionOffset(
            layoutCoordinates.positionInWindow().x,
            layoutCoordinates.positionInWindow().y
        )
    }
}
