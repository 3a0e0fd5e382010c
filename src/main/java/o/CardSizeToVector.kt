/*
 * Packs a DpSize into an animation vector, width as v1 and height as v2, matching
 * VectorToCardSize.
 */
package o

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.DpSize

object CardSizeToVector {
    fun invoke(size: DpSize): AnimationVector2D {
        return AnimationVector2D(size.width.value, size.height.value)
    }
}
