/*
 * Rebuilds a DpSize from an animation vector, v1 as the width and v2 as the height in dp, undoing
 * CardSizeToVector.
 */
package o

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

object VectorToCardSize {
    fun invoke(vector: AnimationVector2D): DpSize {
        return DpSize(Dp(vector.v1), Dp(vector.v2))
    }
}
