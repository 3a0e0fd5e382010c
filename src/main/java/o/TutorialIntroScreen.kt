/*
 * Renders the first tutorial page by wrapping TutorialScreen in a full-size Surface. It fills the
 * page with string resources, a Lottie animation loaded from assets, the caller's callbacks and
 * the prepaid flag. The uiState type is VisibilityListener, imported under the alias
 * TutorialUiState.
 */
package o

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ch.bcv.melrivel.R
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import o.VisibilityListener as TutorialUiState

@Composable
fun TutorialIntroScreen(
    uiState: TutorialUiState,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Delegates straight to Content with the same arguments and holds no state itself.
    Content(uiState, onContinueClick, onBackClick)
}

@Composable
fun Content(
    uiState: TutorialUiState,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        // The composition loads asynchronously and is null until the asset is parsed, so
        // TutorialScreen must accept a missing animation.
        val lottieAnimation by rememberLottieComposition(
            spec = LottieCompositionSpec.Asset("lottie_obnevan_tutorial_screen_1.json")
        )
        // Only isPrepaidEnabled is read from uiState. The body text comes from
        // TutorialIntroScreenLambdas.content() rather than from a string resource.
        TutorialScreen(
            onContinueClick = onContinueClick,
            continueText = stringResource(id = R.string.pkapp_obneVanTutorialFirstPage_button_next),
            onBackClick = onBackClick,
            topAppBarTitle = stringResource(id = R.string.pkapp_obneVanTutorialFirstPage_header_obneVan),
            title = stringResource(id = R.string.pkapp_obneVanTutorialFirstPage_title_info),
            TextComposable = TutorialIntroScreenLambdas.content(),
            lottieComposition = lottieAnimation,
            isPrepaidEnabled = uiState.isPrepaidEnabled,
        )
    }
}
