package app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs ChallengeContentBox with the captured arguments when its scope recomposes.
class ChallengeContentBoxRecompose(
    private val modifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeContentBox(modifier, content)
    }
}
