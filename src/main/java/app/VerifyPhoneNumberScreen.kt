/*
 * Renders the verification-code screen of the phone-number flow from a single
 * VerifyPhoneNumberUiState, sending every user action out through callbacks rather than holding
 * state itself. VerifyPhoneNumberScreen composes three layers on each recomposition: the form
 * content, a loading indicator driven by loadingState, and a dialog chosen from errorType. The
 * form shows an IncorrectCode error inline under the field, while VerifyPhoneNumberDialog turns
 * the other listed error kinds into dialogs.
 */
package app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import o.linkColor

/**
 * The opt-in covers LocalSoftwareKeyboardController, which is marked with ExperimentalComposeUiApi
 * in the Compose UI version this file compiles against.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerifyPhoneNumberScreen(
    uiState: VerifyPhoneNumberUiState,
    onVerifyPhoneNumber: (String) -> Unit,
    onResend: () -> Unit,
    onBack: () -> Unit,
    onEnterSecurityPinClicked: () -> Unit,
    onPinLockedClicked: () -> Unit,
    onUserIsBannedClicked: () -> Unit,
    onErrorDismiss: () -> Unit,
    onInvalidMtanLimitExceededClicked: () -> Unit,
    onGetErrorDismiss: () -> Unit
) {
    // The controller can be null when no software keyboard is available, so the hide call below is
    // null-safe.
    val keyboard = LocalSoftwareKeyboardController.current
    // The keyboard is hidden once five characters have been entered
    if (uiState.phoneNumber.length == 5) keyboard?.hide()

    // All three children are emitted on every recomposition; the loading indicator and the dialog
    // decide from the state passed to them whether they show anything.
    VerifyPhoneNumberContent(uiState, onVerifyPhoneNumber, onResend, onBack)
    LoadingIndicator(uiState.loadingState)
    VerifyPhoneNumberDialog(
        uiState.errorType,
        onEnterSecurityPinClicked,
        onPinLockedClicked,
        onUserIsBannedClicked,
        onErrorDismiss,
        onInvalidMtanLimitExceededClicked,
        onGetErrorDismiss
    )
}

/**
 * Lays out the header, the code field with its inline error, the resend link and the back control,
 * all read from uiState.
 */
@Composable
fun VerifyPhoneNumberContent(
    uiState: VerifyPhoneNumberUiState,
    onVerifyPhoneNumber: (String) -> Unit,
    onResend: () -> Unit,
    onBack: () -> Unit
) {
    // Only the resend label carries the link colour, so ClickableText below shows it as a link.
    val linkText = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) {
            append(stringResource(R.string.pkapp_routingMtanVerification_button_sendAgain))
        }
    }
    // The safe cast yields null for a null errorType and for every other error kind, so the inline
    // message and the field's error outline appear only for IncorrectCode.
    val error = uiState.errorType as? VerifyPhoneNumberError.IncorrectCode
    val scope = rememberCoroutineScope()
    // remember has no keys, so this wrapper is built once while the composable stays in
    // composition and keeps the scope and onBack it captured first.
    val backOnClick = remember {
        delayedAction(
            scope = scope,
            action = onBack,
            delayTimes = 500L
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContentSection(true) {
            ScreenHeader(
                modifier = Modifier.padding(24.dp),
                iconId = ch.melrivel.payment.R.drawable.ic_registration_enter_pin,
                titleId = R.string.pkapp_routingMtanVerification_title_confirmPhoneNumber,
                descriptionId = R.string.pkapp_routingMtanVerification_text_confirmPhoneNumber
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                        .align(Alignment.Start),
                    text = stringResource(
                        R.string.pkapp_routingMtanVerification_text_smsSentTo,
                        uiState.sentToNumber
                    ),
                    style = MaterialTheme.typography.body1
                )

                // The field shows uiState.phoneNumber, and each edit goes straight to
                // onVerifyPhoneNumber, so typed text appears only after the caller updates the
                // state.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    value = uiState.phoneNumber,
                    onValueChange = onVerifyPhoneNumber,
                    label = PhoneNumberLabels.phoneNumberLabel(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    isError = error != null
                )
                if (error != null) {
                    // A null message falls back to a generic check-the-code string resource.
                    val errorText = error.message ?: stringResource(R.string.pkapp_onb_mobilenr_verifizierung_06_1_check)

                    Text(
                        modifier = Modifier
                            .padding(start = 40.dp)
                            .align(Alignment.Start),
                        text = errorText,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption
                    )
                }

                // The click offset is ignored, so a tap anywhere on the label calls onResend.
                ClickableText(
                    modifier = Modifier.padding(top = 24.dp),
                    text = linkText,
                    style = MaterialTheme.typography.button,
                    onClick = { onResend() }
                )
            }
        }

        // Next is passed as disabled with an empty handler, so back, routed through backOnClick,
        // is the only action wired here.
        DelayedAction(
            modifier = Modifier.padding(16.dp),
            nextEnabled = false,
            onNextClick = {},
            onClick = backOnClick
        )
    }
}

/**
 * Maps each dialog-worthy error to a dialog whose confirm or dismiss action goes to its own
 * callback; a null error draws nothing.
 */
@Composable
fun VerifyPhoneNumberDialog(
    error: VerifyPhoneNumberError?,
    onEnterSecurityPinClicked: () -> Unit,
    onPinLockedClicked: () -> Unit,
    onUserIsBannedClicked: () -> Unit,
    onErrorDismiss: () -> Unit,
    onInvalidMtanLimitExceededClicked: () -> Unit,
    onGetErrorDismiss: () -> Unit
) {
    if (error != null) {
        // Message and Text both use ErrorMessageDialog but dismiss through different callbacks,
        // onErrorDismiss and onGetErrorDismiss.
        when (error) {
            is VerifyPhoneNumberError.Message -> ErrorMessageDialog(error.message, onErrorDismiss)
            is VerifyPhoneNumberError.Text -> ErrorMessageDialog( error.text, onGetErrorDismiss)
            // This case and the next two take a fixed title, body and button resource triple and
            // one click callback each.
            VerifyPhoneNumberError.EnterSecurityPin -> ErrorDialog(
                R.string.pkapp_PIN_passwort_vergessen_1,
                R.string.pkapp_PIN_passwort_vergessen_2,
                R.string.pkapp_PIN_passwort_vergessen_3,
                onEnterSecurityPinClicked
            )
            VerifyPhoneNumberError.PinLocked -> ErrorDialog(
                R.string.pkapp_Notifications_inapp_systemalert_melrivel_1_header,
                R.string.pkapp_Notifications_inapp_systemalert_melrivel_2_ft,
                R.string.pkapp_Notifications_inapp_systemalert_melrivel_3_btn,
                onPinLockedClicked
            )
            VerifyPhoneNumberError.UserBanned -> ErrorDialog(
                R.string.pkapp_Notifications_inapp_systemalert_01_49,
                R.string.pkapp_Notifications_inapp_systemalert_01_50,
                R.string.pkapp_Notifications_inapp_systemalert_01_51,
                onUserIsBannedClicked
            )
            // This case uses ErrorAlertDialog with named arguments instead of the positional
            // ErrorDialog form.
            VerifyPhoneNumberError.InvalidMtanLimitExceeded -> ErrorAlertDialog(
                titleId = R.string.pkapp_commonLoaderCommunicationError_title_communicationError,
                messageId = R.string.pkapp_routingMtanVerification_error_invalidMtanLimitExceeded,
                buttonId = R.string.pkapp_commonLoaderNoNetwork_button_dismiss,
                onClick = onInvalidMtanLimitExceededClicked
            )
            else -> {}
        }
    }
}
