/*
 * Picks and draws a full-screen error view for a failed request. ErrorScreen sorts the throwable
 * and optional error response into a no-internet, timeout or generic communication case. Each case
 * passes its own animation asset and string resources to ErrorWithLottieAnimation. That function
 * lays out a looping animation, a title, a body and a retry button, the button only when a refresh
 * callback is given.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ErrorScreen(
    error: Throwable?,
    errorResponseInfo: ErrorResponseInfo?,
    onRefresh: (() -> Unit)? = null
) {
    // Branch order matters: an error flagged by isNoInternetError always gets the no-internet
    // screen, even if it is also a ModuleError with the timeout key.
    when {
        error?.isNoInternetError == true -> NoInternetConnectionScreen()
        // Only a ModuleError whose key equals this exact string counts as a timeout; any other
        // ModuleError key falls through to the generic screen.
        error is ModuleError && error.key == "pkapp_twintlibrary_network_error_noResponseAfterTimeout" -> TimeoutScreen(
            onRefresh
        )

        // With neither an error nor response info, nothing is drawn.
        error == null && errorResponseInfo == null -> Unit
        else -> {
            // The response message wins over the ModuleError message. A throwable that is not a
            // ModuleError, with null info, leaves errorMessage null, so the default body text is
            // shown.
            val errorMessage = errorResponseInfo?.message ?: (error as? ModuleError)?.message
            CommunicationIssueScreen(errorMessage, onRefresh)
        }
    }
}

@Composable
fun TimeoutScreen(
    onRefresh: (() -> Unit)? = null
) {
    // onRefresh is passed through, so a retry button appears only when the caller supplies one.
    ErrorWithLottieAnimation(
        lottieAssetName = "lottie_error_timeout.json",
        title = stringResource(id = R.string.pkapp_commonLoaderRequestTimeout_title_requestTimeout),
        body = stringResource(id = R.string.pkapp_commonLoaderRequestTimeout_text_requestTimeout),
        onRefresh = onRefresh
    )
}

@Composable
fun NoInternetConnectionScreen() {
    // No onRefresh is passed, so this screen never shows a retry button.
    ErrorWithLottieAnimation(
        lottieAssetName = "lottie_error_nointernet.json",
        title = stringResource(id = R.string.pkapp_commonLoaderNoNetwork_title_noNetwork),
        body = stringResource(id = R.string.pkapp_commonLoaderNoNetwork_text_noNetwork)
    )
}

@Composable
fun CommunicationIssueScreen(errorMessage: String? = null, onRefresh: (() -> Unit)? = null) {
    // A null errorMessage falls back to the generic communication-error text.
    ErrorWithLottieAnimation(
        lottieAssetName = "lottie_error_failedcommunication.json",
        title = stringResource(id = R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
        body = errorMessage
            ?: stringResource(id = R.string.pkapp_commonLoaderCommunicationError_text_communicationError),
        onRefresh = onRefresh
    )
}

@Composable
fun ErrorWithLottieAnimation(
    lottieAssetName: String,
    title: String,
    body: String,
    onRefresh: (() -> Unit)? = null
) {
    // The composition is loaded by file name from the app assets and remembered across
    // recompositions; it reads as null until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(lottieAssetName)
    )
    // The outer column tags itself with the asset name, so tests can tell which error variant is
    // on screen.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor())
            .testTag(lottieAssetName)
    ) {
        // The inner column centres its content both ways inside 32dp of padding.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp)
        ) {
            // IterateForever loops the animation for as long as it is shown, and Crop fills the
            // 112dp square.
            LottieAnimation(
                modifier = Modifier.size(112.dp),
                composition = composition,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop
            )
            Text(
                modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = body,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // The button is added only for a non-null onRefresh and calls it on click.
            onRefresh?.let {
                OutlinedButton(
                    onClick = it
                ) {
                    // Every variant reuses the timeout screen's retry string for this label.
                    Text(text = stringResource(id = R.string.pkapp_commonLoaderRequestTimeout_button_retry))
                }
            }
        }
    }
}
