package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs ChallengeInfoItem with the captured arguments when its scope recomposes.
class ChallengeInfoItemRecompose(
    private val modifier: Modifier,
    private val drawableId: Int,
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeInfoItem(modifier, drawableId, text)
    }
}
