/*
 * Builds the Compose screen where the user types a security contact email and then continues, goes
 * back or says the contact is forgotten. SecurityContactScreen holds no state of its own: it draws
 * the content from a SecurityContactUiState, adds the error handler and loading indicator, and
 * adds a dialog while forgottenSecurityDetails is true. Each user action leaves through a
 * callback, so the caller owns every state change and feeds it back as a new uiState.
 * SecurityContactContent lays out the form, and the keyboard's Done action and the Next button
 * both end in onContinueClicked.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/**
 * onSecurityContactForgottenDismissed and onCallHelpDeskClicked are used only by the dialog, and
 * onDismissError only by the error handler; the content receives just the form callbacks.
 */
@Composable
fun SecurityContactScreen(
    uiState: SecurityContactUiState,
    onEmail: (String) -> Unit,
    onSecurityContactForgottenClicked: () -> Unit,
    onSecurityContactForgottenDismissed: () -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDismissError: () -> Unit,
    onCallHelpDeskClicked: () -> Unit
) {
    SecurityContactContent(
        uiState = uiState,
        onEmail = onEmail,
        onSecurityContactForgottenClicked = onSecurityContactForgottenClicked,
        onContinueClicked = onContinueClicked,
        onBackClicked = onBackClicked
    )

    // Receives the whole uiState.error together with its dismiss callback; what it shows for a
    // given error is decided inside ErrorHandler.
    ErrorHandler(
        error = uiState.error,
        onDismissError = onDismissError
    )

    // Recomposes whenever uiState.loading changes, so toggling that flag in the caller is the only
    // way to show or hide it here.
    LoadingIndicator(isLoading = uiState.loading)

    // Nothing in this file clears the flag, so the dialog stays composed until the caller sets
    // forgottenSecurityDetails back to false.
    if (uiState.forgottenSecurityDetails) {
        // OK routes to onSecurityContactForgottenDismissed, not onDismissError, so this dialog is
        // kept apart from the uiState.error flow.
        ErrorDialog(
            titleId = R.string.pkapp_Sicherheitskontakt_01b_1,
            headingId = R.string.pkapp_Sicherheitskontakt_01b_2,
            textId1 = R.string.pkapp_Sicherheitskontakt_01b_3,
            textId2 = R.string.pkapp_Sicherheitskontakt_01b_4,
            onCallHelpDeskClicked = onCallHelpDeskClicked,
            onOkClicked = onSecurityContactForgottenDismissed
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SecurityContactContent(
    uiState: SecurityContactUiState,
    onEmail: (String) -> Unit,
    onSecurityContactForgottenClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The controller can be null when no software keyboard controller is available, which is why
    // the Done action hides it with a safe call before continuing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The whole label gets the link colour, so plain text reads as a link; the string is rebuilt
    // on each recomposition because stringResource is read inside the builder.
    val buttonText = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.linkColor)) {
            append(stringResource(id = R.string.pkapp_routingSecurityContact_button_forgottenSecurityContact))
        }
    }

    // Filling the screen lets the column pin to the top and the navigation buttons to the bottom
    // of the same box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // Start alignment applies to every child except the forgotten link, which overrides it
        // with its own CenterHorizontally.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same string resource also serves as the email field's label.
            Text(
                text = stringResource(id = R.string.pkapp_routingSecurityContact_title_securityContact),
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.h2
            )
            Text(
                text = stringResource(id = R.string.pkapp_routingSecurityContact_text_securityContact),
                modifier = Modifier.padding(bottom = 56.dp),
                style = MaterialTheme.typography.body1
            )
            // The field shows uiState.email and only reports edits through onEmail, so
            // text appears only once the caller writes it back into the state.
            OutlinedTextField(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                value = uiState.email,
                onValueChange = onEmail,
                label = {
                    Text(text = stringResource(id = R.string.pkapp_routingSecurityContact_title_securityContact))
                },
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onContinueClicked.invoke()
                })
            )
            // ClickableText passes a character offset to onClick; it is ignored, so a tap anywhere
            // on the text triggers the callback.
            ClickableText(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                text = buttonText,
                style = MaterialTheme.typography.button,
                onClick = { onSecurityContactForgottenClicked.invoke() }
            )
        }
        // Next is enabled only while uiState.continueEnabled holds; Back is passed no enabled flag
        // here.
        NavigationButtons(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp),
            isEnabled = uiState.continueEnabled,
            nextText = R.string.pkapp_routingSecurityContact_button_next,
            backText = R.string.pkapp_routingSecurityContact_button_back,
            onNextClicked = onContinueClicked,
            onBackClicked = onBackClicked
        )
    }
}
