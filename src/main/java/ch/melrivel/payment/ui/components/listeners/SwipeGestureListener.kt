package ch.melrivel.payment.ui.components.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

internal abstract class SwipeGestureListener :
    GestureDetector.SimpleOnGestureListener() {

    companion object {

        const val SWIPE_MINIMUM_DISTANCE = 100f
        const val SWIPE_MAXIMUM_VERTICAL_DISTANCE = 1000f
    }

    abstract fun onLeftSwipe()

    abstract fun onRightSwipe()

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Positive horizontal distance means the finger moved left, so that case triggers
        // onLeftSwipe.
        val horizontalDistance = e1.x - e2.x
        val verticalDistance = e1.y - e2.y

        val absHorizontalDistance = abs(horizontalDistance)
        val absVerticalDistance = abs(verticalDistance)
        // The vertical maximum also caps horizontal travel: a move of 1200 px counts as no swipe.
        val withinHorizontalDistance =
            absHorizontalDistance >= SWIPE_MINIMUM_DISTANCE &&
                    absHorizontalDistance <= SWIPE_MAXIMUM_VERTICAL_DISTANCE
        val withinVerticalDistance =
            absVerticalDistance >= SWIPE_MINIMUM_DISTANCE &&
                    absVerticalDistance <= SWIPE_MAXIMUM_VERTICAL_DISTANCE

        // A swipe needs 100 to 1000 px sideways without a vertical move in that same band;
        // vertical travel beyond 1000 px still passes.
        if (withinHorizontalDistance && !withinVerticalDistance) {
            if (horizontalDistance > 0f) {
                onLeftSwipe()
            } else {
                onRightSwipe()
            }
            return true
        }
        return false
    }
}
