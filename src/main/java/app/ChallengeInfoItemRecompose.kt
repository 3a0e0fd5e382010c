package app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs ChallengeInfoItem with the captured arguments when its scope recomposes.
class ChallengeInfoItemRecompose(
    private val modifier: Modifier,
    private val drawableId: Int,
    private val text: String,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The force argument is ignored; "or 1" sets the force bit so the rerun does not skip.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChallengeInfoItem(modifier, drawableId, text, composer, changed or 1)
    }
}
