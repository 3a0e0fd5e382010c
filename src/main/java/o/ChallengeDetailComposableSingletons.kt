/*
 * Wraps the challenge-detail composable lambdas in keyed, untracked composable lambda instances,
 * created once when the object initializes. Two are exposed as properties, and the content lambda
 * is wrapped in init.
 */
package o

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ChallengeDetailComposableSingletons {

    /**
     * The cast exposes the Composer and Int parameters that composable lambdas take at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val activateButtonContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1256770591,
        false,
        ActivateButtonLambda
    ) as Function3<RowScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val confirmationBannerContent: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        222961238,
        false,
        ConfirmationBannerLambda
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    init {
        // The instance is created but not kept.
        composableLambdaInstance(
            -1875484125,
            false,
            ChallengeDetailLambda
        )
    }
}
