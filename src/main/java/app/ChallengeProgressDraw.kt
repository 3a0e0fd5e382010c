/*
 * Paints the track first and the progress arc second, so the arc covers it: a 10-pixel white ring,
 * then a 40-pixel round-capped stroke in progressColor.
 */
package app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Lambda

// Draws a thin white full circle with the progress arc on top, starting at twelve o'clock.
class ChallengeProgressDraw(
    private val progressColor: Color,
    private val angle: Float,
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawArc(
            color = Color.White,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(width = 10f)
        )

        // Angle is a clockwise sweep in degrees, so 180 fills half the ring.
        scope.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = angle,
            useCenter = false,
            style = Stroke(width = 40f, cap = StrokeCap.Round)
        )
    }
}
