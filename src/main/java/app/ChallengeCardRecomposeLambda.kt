/*
 * Replays ChallengeCard with the stored modifier, challenge and click callback each time it is
 * invoked, passing all three unchanged.
 */
package app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import o.Challenge

// Re-invokes ChallengeCard with the captured arguments.
class ChallengeCardRecomposeLambda(
    private val modifier: Modifier,
    private val challenge: Challenge,
    private val onItemClicked: (Challenge) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeCard(
            modifier = modifier,
            challenge = challenge,
            onItemClicked = onItemClicked,
        )
    }
}
