/*
 * Renders a two-step pay-later registration flow in Compose. The top-level screen draws a top bar
 * and then switches on RegistrationUiState: loading shows an empty background box, a step shows
 * that step's page, completion calls onPayLaterUnavailable, and an error shows an error view whose
 * retry submits the e-mail again. The step content picks one of two pages by step number and
 * drives an animated progress bar. Every user action is passed upward as a callback, and nothing
 * here holds state beyond remembered lambdas and the animation.
 */
package o

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

@Composable
internal fun PayLaterRegistrationScreen(
    uiState: RegistrationUiState,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailLostFocus: (String) -> Unit,
    onUserDataConfirmationStateChanged: (Boolean) -> Unit,
    onFinishRegistrationClicked: (String) -> Unit,
    onPayLaterUnavailable: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PayLaterRegistrationTopBar(
            modifier = Modifier.wrapContentHeight(),
            title = stringResource(R.string.pkapp_payLaterRegistrationData_header_register),
            cancelText = stringResource(R.string.pkapp_payment_button_cancel),
            onCancelClick = onCancelClick,
        )
        // The top bar stays visible in every state, and only the area below it changes.
        when (uiState) {
            RegistrationUiState.Loading -> PayLaterRegistrationPlaceholder()
            is RegistrationUiState.Step -> PayLaterRegistrationContent(
                result = uiState,
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                onEmailChanged = onEmailChanged,
                onEmailLostFocus = onEmailLostFocus,
                onUserDataConfirmationStateChanged = onUserDataConfirmationStateChanged,
                onFinishRegistrationClicked = onFinishRegistrationClicked
            )
            // Completed draws nothing below the bar. Its callback is called from composition
            // rather than from a user action, so it runs whenever this branch is composed.
            RegistrationUiState.Completed -> onPayLaterUnavailable()
            is RegistrationUiState.Error -> PayLaterRegistrationErrorScreen(
                error = uiState.error,
                // Retrying finishes the registration again with the entered e-mail.
                onRefresh = remember(uiState, onFinishRegistrationClicked) {
                    {
                        // When the error state carries no e-mail, there is nothing to resend and
                        // the tap does nothing.
                        uiState.email?.let { onFinishRegistrationClicked(it) }
                    }
                }
            )
        }
    }
}

@Composable
internal fun PayLaterRegistrationPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    )
}

@Composable
internal fun PayLaterRegistrationContent(
    result: RegistrationUiState.Step,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailLostFocus: (String) -> Unit,
    onUserDataConfirmationStateChanged: (Boolean) -> Unit,
    onFinishRegistrationClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = "${stringResource(id = R.string.pkapp_payLaterRegistration_text_step)} ${result.step}/2",
            style = MaterialTheme.typography.caption
        )
        // Each step adds 50 percent: step 1 passes 50, which fills half the bar, and step 2 passes
        // 100, which fills all of it.
        StepProgressBar(50 * result.step)
        // Any step value other than 1 falls through to the prerequisites page.
        if (result.step == 1) {
            PayLaterStepContent(
                modifier = Modifier.weight(1f),
                result = result,
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                onEmailChanged = onEmailChanged,
                onEmailLostFocus = onEmailLostFocus
            )
        } else {
            PayLaterPrerequisitesContent(
                modifier = Modifier.weight(1f, false),
                result = result,
                onUserDataConfirmationStateChanged = onUserDataConfirmationStateChanged,
                onBackClick = onBackClick,
                onFinishRegistrationClicked = onFinishRegistrationClicked
            )
        }
    }
}

@Composable
internal fun StepProgressBar(progress: Int) {
    // The percentage becomes a fraction (50 becomes 0.5), and a change of step animates from the
    // previous fraction to the new one.
    val progressPercentage by animateFloatAsState(progress / 100f)
    Column {
        // BoxWithConstraints is used because it exposes maxWidth, which the inner bar needs to
        // size itself as a fraction of the track.
        BoxWithConstraints(
            modifier = Modifier
                .height(4.dp)
                .fillMaxWidth()
                .background(colorResource(id = PaymentR.color.grey_light))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(colorResource(id = PaymentR.color.melrivel_black))
                    .width(maxWidth * progressPercentage)
            )
        }
    }
}

/**
 * Both error parameters default to null, and in this file only error is passed, so
 * errorResponseInfo reaches ErrorContent as null.
 */
@Composable
internal fun PayLaterRegistrationErrorScreen(
    error: Throwable? = null,
    errorResponseInfo: ErrorResponseInfo? = null,
    onRefresh: () -> Unit
) {
    // The wrapper lambda is remembered against onRefresh, so ErrorContent gets a new instance only
    // when onRefresh itself changes.
    val refresh = remember(onRefresh) { { onRefresh() } }
    ErrorContent(
        error = error,
        errorResponseInfo = errorResponseInfo,
        onRefresh = refresh
    )
}
