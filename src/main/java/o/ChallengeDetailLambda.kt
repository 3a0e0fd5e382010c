/*
 * Renders ChallengeDetailContent with a default-constructed ChallengeDetailUiState and no-op
 * callbacks, so no action has any effect.
 */
package o

import androidx.compose.runtime.Composable

internal val ChallengeDetailLambda: @Composable () -> Unit = {
    ChallengeDetailContent(
        ChallengeDetailUiState(),
        ChallengeDetailEmptyLambda1,
        ChallengeDetailEmptyLambda2,
        ChallengeDetailEmptyLambda3,
        ChallengeDetailStringLambda
    )
}
