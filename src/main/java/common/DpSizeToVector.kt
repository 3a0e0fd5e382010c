/*
 * Converts a DpSize into a two-component animation vector, with width first and height second.
 */
package common

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.DpSize

/** [DpSize]를 애니메이션 벡터로 변환한다. */
object DpSizeToVector : (DpSize) -> AnimationVector2D {
    /**
     * Uses the raw dp values, with no pixel conversion.
     */
    override fun invoke(it: DpSize): AnimationVector2D = AnimationVector2D(it.width.value, it.height.value)
}
