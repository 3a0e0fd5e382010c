package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs ChallengeGoalCard with the captured arguments when its scope recomposes.
class ChallengeGoalCardRecompose(
    private val modifier: Modifier,
    private val uiState: ChallengeUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeGoalCard(modifier, uiState)
    }
}
