package app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs ChallengeContentBox with the captured arguments when its scope recomposes.
class ChallengeContentBoxRecompose(
    private val modifier: Modifier,
    private val content: (BoxScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The captured default mask is passed through unchanged, while "or 1" forces the rerun past
     * the skip check.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChallengeContentBox(modifier, content, composer, changed or 1, default)
    }
}
