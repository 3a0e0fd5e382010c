package app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

// Re-runs ChallengeProgress with the captured arguments when its scope recomposes.
class ChallengeProgressRecompose(
    private val modifier: Modifier,
    private val progressColor: Color,
    private val angle: Float,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Only the changed mask gets the force bit; default keeps which parameters fall back to their
     * defaults.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChallengeProgress(modifier, progressColor, angle, composer, changed or 1, default)
    }
}
