/*
 * Turns a fling into a left or right swipe callback by comparing start and end points. Only the
 * distance between the points matters, not the fling velocity.
 */
package ch.melrivel.payment.ui.components.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

internal abstract class SwipeGestureListener :
    GestureDetector.SimpleOnGestureListener() {

    companion object {

        /**
         * Compared against MotionEvent coordinates, which are in pixels.
         */
        const val SWIPE_MINIMUM_DISTANCE = 100f
    }

    abstract fun onLeftSwipe()

    abstract fun onRightSwipe()

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Start minus end, so a positive value means the finger moved left: going from x 300 to x
        // 150 gives 150, which calls onLeftSwipe.
        val horizontalDistance = e1.x - e2.x
        val verticalDistance = e1.y - e2.y

        val absHorizontalDistance = abs(horizontalDistance)
        val absVerticalDistance = abs(verticalDistance)
        // Neither travel has an upper bound.
        val withinHorizontalDistance =
            absHorizontalDistance >= SWIPE_MINIMUM_DISTANCE
        val withinVerticalDistance =
            absVerticalDistance >= SWIPE_MINIMUM_DISTANCE

        // A swipe needs at least 100 px sideways without a vertical move of 100 px or more.
        if (withinHorizontalDistance && !withinVerticalDistance) {
            if (horizontalDistance > 0f) {
                onLeftSwipe()
            } else {
                onRightSwipe()
            }
            return true
        }
        // Returning false leaves the fling unconsumed for other handling.
        return false
    }
}
