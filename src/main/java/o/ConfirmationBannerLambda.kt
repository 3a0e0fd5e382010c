/*
 * Shows a SuccessBanner with the challenge-activation confirmation text, as content that runs
 * inside an AnimatedVisibility scope.
 */
package o

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R

internal val ConfirmationBannerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    SuccessBanner(stringResource(R.string.pkapp_challengeActivation_confirmationBanner))
}
