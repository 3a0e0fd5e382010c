package o

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.toSize

/**
 * [BadgePositionCallback] reports the size and the window position of the badge as its end position.
 * This only happens while the collection has not started and the badge is visible.
 */
internal class BadgePositionCallback(
    private val isCollectionStarted: Boolean,
    private val badge: BadgeState,
    private val onTargetBadgeSize: (DpSize) -> Unit,
    private val density: Density,
    private val onEndPositionOffset: (Float, Float) -> Unit,
) : (LayoutCoordinates) -> Unit {
    /**
     * Runs on every layout pass; while the condition holds, each pass reports again, so receivers
     * must tolerate repeated identical values.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        if (!isCollectionStarted && badge.isVisible) {
            // Size arrives in pixels and is converted with the captured density, so callers
            // receive dp independent of screen density.
            onTargetBadgeSize(with(density) { layoutCoordinates.size.toSize().toDpSize() })
            onEndPositionOffset(
                layoutCoordinates.positionInWindow().x,
                layoutCoordinates.positionInWindow().y
            )
        }
    }
}
