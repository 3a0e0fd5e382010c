/*
 * Applies the card's flip and offset to a graphics layer: the rotation sets rotationY, and the
 * offset from OverlayStateUtils.getOffset sets the X and Y translation.
 */
package o

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationOffsetBlock(
    private val rotation: State<Float>,
    private val offset: State<Offset>
) {
    fun invoke(scope: GraphicsLayerScope) {
        scope.rotationY = rotation.value
        scope.translationX = OverlayStateUtils.getOffset(offset).x
        scope.translationY = OverlayStateUtils.getOffset(offset).y
    }
}
