package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Re-runs ChallengeProgress with the captured arguments when its scope recomposes.
class ChallengeProgressRecompose(
    private val modifier: Modifier,
    private val progressColor: Color,
    private val angle: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeProgress(modifier, progressColor, angle)
    }
}
