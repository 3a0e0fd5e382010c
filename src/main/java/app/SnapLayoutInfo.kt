/*
 * Abstract contract that a snapping scroller queries for the current item, the scroll bounds, the
 * distance to an index, and the index a fling should settle on.
 */
package app

import androidx.compose.animation.core.DecayAnimationSpec

abstract class SnapLayoutInfo {
    abstract fun calculateTargetIndex(
        velocity: Float,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        maximumDistance: Float
    ): Int

    abstract fun canScrollBackward(): Boolean

    abstract fun distanceToIndex(index: Int): Int

    abstract fun currentItem(): SnapItemInfo?

    abstract fun canScrollForward(): Boolean

    abstract fun startScrollOffset(): Int

    abstract fun endScrollOffset(): Int
}
