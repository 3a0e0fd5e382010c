package app

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

// Re-invokes ChallengeCard with the captured arguments.
class ChallengeCardRecomposeLambda(
    private val modifier: Modifier,
    private val challenge: Challenge,
    private val onItemClicked: (Challenge) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. The captured changed value is passed on with its lowest bit
     * set, and default is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ChallengeCard(
            modifier = modifier,
            challenge = challenge,
            onItemClicked = onItemClicked,
            changed = changed or 1,
            default = default,
            composer = composer,
        )
    }
}
