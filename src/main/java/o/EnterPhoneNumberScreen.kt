/*
 * Builds a phone-number entry step as a stateless Compose screen that reads everything from
 * UiState and reports user actions through callbacks. The public entry point composes the form,
 * then a loading overlay and an error dialog. Content puts the header, phone field and terms
 * disclaimer in a scrollable area, with navigation buttons below it. Each keystroke goes up
 * through onPhoneNumber and comes back as uiState.phoneNumber, so the field shows only what the
 * caller stores.
 */
package o

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

@Composable
fun EnterPhoneNumberScreen(
    uiState: UiState,
    onPhoneNumber: (String) -> Unit,
    onLinkClick: () -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDismissError: () -> Unit
) {
    // Content gets no dismiss callback; clearing an error goes only through ErrorDialog and
    // onDismissError.
    Content(uiState, onPhoneNumber, onLinkClick, onContinueClicked, onBackClicked)
    // The overlay and dialog come after Content in the composition and take only the loading flag
    // and error message from the state.
    LoadingOverlay(uiState.loading)
    ErrorDialog(uiState.errorMessage, onDismissError)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    uiState: UiState,
    onPhoneNumber: (String) -> Unit,
    onLinkClick: () -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The link label is resolved separately so it can be inserted into the disclaimer sentence and
    // then found again for styling.
    val gtc = stringResource(R.string.pkapp_routingNumber_button_gtcs)
    // Highlights the GTC link text inside the acceptance disclaimer
    val disclaimer = buildAnnotatedString {
        val text = stringResource(R.string.pkapp_routingNumber_text_acceptGtcs, gtc)
        append(text)
        // The style covers the label's span; for example, a sentence "Accept the GTC" with label
        // "GTC" gives start 11 and end 14.
        val start = text.indexOf(gtc)
        addStyle(SpanStyle(color = MaterialTheme.colors.linkColor), start, start + gtc.length)
    }

    val scope = rememberCoroutineScope()
    // remember keeps one wrapper across recompositions, so the state that debounce builds with the
    // 500L interval stays the same between frames.
    val debouncedCallback = remember {
        debounce(scope, onContinueClicked, 500L)
    }
    val debouncedBackCallback = remember {
        debounce(scope, onBackClicked, 500L)
    }

    Column(
        Modifier
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        ScrollableContent(true) {
            HeaderSection(
                Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                ch.melrivel.payment.R.drawable.ic_registration_enter_number_image,
                R.string.pkapp_routingNumber_title_providePhoneNumber,
                R.string.pkapp_routingNumber_text_providePhoneNumber
            )

            // The value is rebuilt from uiState on every recomposition with the cursor at the end
            // of the text, and onValueChange forwards only the text, so any selection the user
            // makes is dropped.
            OutlinedTextField(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, top = 32.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                value = TextFieldValue(uiState.phoneNumber, TextRange(uiState.phoneNumber.length)),
                onValueChange = {
                    onPhoneNumber(it.text)
                },
                label = {
                    Text(stringResource(R.string.pkapp_routingNumber_label_phoneNumber))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        softwareKeyboardController?.hide()
                    }
                ),
                singleLine = true
            )

            // The click lambda ignores the character offset, so a tap anywhere in the disclaimer
            // calls onLinkClick, not just a tap on the highlighted label.
            ClickableText(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = disclaimer,
                style = MaterialTheme.typography.body2 + TextStyle(textAlign = TextAlign.Center)
            ) {
                onLinkClick()
            }
        }

        // The buttons sit outside ScrollableContent, so they stay below the scrolling area, and
        // uiState.enabled controls both of them.
        NavigationButtons(
            Modifier.padding(all = 16.dp),
            enabled = uiState.enabled,
            onConfirm = debouncedCallback,
            onBack = debouncedBackCallback
        )
    }
}
