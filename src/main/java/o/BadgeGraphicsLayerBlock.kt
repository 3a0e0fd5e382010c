package o

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the animated alpha and the inverted animated offset to the badge layer.
 */
internal class BadgeGraphicsLayerBlock(
    private val badgeAlpha: State<Float>,
    private val badgeOffset: State<Offset>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = badgeAlpha.value
        // Negated so the layer moves back by the animated offset, for example offset (40, 20)
        // shifts by (-40, -20).
        graphicsLayerScope.translationX = -badgeOffset.value.x
        graphicsLayerScope.translationY = -badgeOffset.value.y
    }
}
