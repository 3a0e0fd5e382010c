package app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs ChallengeGoalCard with the captured arguments when its scope recomposes.
class ChallengeGoalCardRecompose(
    private val modifier: Modifier,
    private val uiState: ChallengeUiState,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The ignored force argument is replaced by setting bit 1 on the captured mask.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChallengeGoalCard(modifier, uiState, composer, changed or 1)
    }
}
