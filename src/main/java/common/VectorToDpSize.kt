/*
 * Inverse of DpSizeToVector, reading v1 as the width and v2 as the height in dp.
 */
package common

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** 애니메이션 벡터를 [DpSize]로 되돌린다. */
object VectorToDpSize : (AnimationVector2D) -> DpSize {
    /**
     * Neither mapping rounds its values, so a round trip keeps them.
     */
    override fun invoke(it: AnimationVector2D): DpSize = DpSize(Dp(it.v1), Dp(it.v2))
}
