package o

import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas created once, so callers reuse the same instances.
 */
object ChallengeComposables {
    // Shown while no ongoing challenge is available
    val ongoingChallengePlaceholder: @Composable () -> Unit = { EmptyChallengeMessage() }

    private val fullSizeContent: @Composable () -> Unit = { FullSizeComposable() }
}
