/*
 * Draws the email step of pay-later registration as a scrolling column with a logo, an
 * explanation, an email field and back/next buttons. The loaded state comes in as data. Edits and
 * focus loss go out through the callbacks, so the caller has to supply a new state before the
 * field shows anything different. The next button depends on the state's validation result, and
 * the field gets its error text from that same result.
 */
package o

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun PayLaterRegistrationScreen(
    modifier: Modifier, data: ReloadContentClickListener.PayLaterRegistrationState.LoadedPayLaterRegistrationData,
    onBackClick: () -> Unit, onNextClick: () -> Unit, onEmailChanged: (String) -> Unit, onEmailLostFocus: (String) -> Unit
) {
    // Remembered so that the same requester stays attached to the field's modifier across
    // recompositions and is the one triggered from the focus callback.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope belongs to the composition, so a pending delayed scroll is cancelled if the
    // screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // This can be null, so every use goes through a safe call and does nothing when no controller
    // is present.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = ch.melrivel.payment.R.drawable.swissbilling_logo),
            contentDescription = null,
            modifier = Modifier.height(94.dp)
        )

        Text(
            text = stringResource(id = ch.bcv.melrivel.R.string.pkapp_payLaterRegistrationEmail_text_explanations),
            modifier = Modifier.padding(vertical = 16.dp),
            style = MaterialTheme.typography.body1,
        )

        // The focus callback captures this value, so on focus loss it reports the email from the
        // most recent recomposition.
        val email = data.email
        // Scrolls the field into view once the keyboard has had time to open
        val contentView = Modifier.bringIntoViewRequester(bringIntoViewRequester).onFocusChanged { focusState ->
            if (focusState.isFocused) {
                coroutineScope.launch {
                    delay(300)
                    bringIntoViewRequester.bringIntoView()
                }
            } else {
                // When focus leaves the field, the email is reported only if it is non-null, and
                // then the keyboard is hidden.
                email?.let { onEmailLostFocus(it) }
                keyboardController?.hide()
            }
        }

        // Turns the validation state into the field's error text, passing in the invalid-email
        // message so it can be shown for a failing state.
        val getEmail = data.emailValidationState.getErrorMessageForState(
            correctErrorText = stringResource(id = ch.bcv.melrivel.R.string.pkapp_obneVanUpdateEmail_error_invalidEmail)
        )
        // The IME Done action only hides the keyboard; it does not trigger the next step, so the
        // user still has to press the button.
        TextFieldAttrs(
            contentView,
            ch.bcv.melrivel.R.string.pkapp_payLaterRegistrationEmail_inputfield_email,
            email,
            { onEmailChanged(it) },
            getEmail,
            options = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = { keyboardController?.hide() }
        )

        Spacer(modifier = Modifier.weight(1f))

        // This flag is true only when the email validated as CORRECT. With the defaults set by the
        // view model, a fresh loaded state is EMPTY, so the flag is false.
        NavigationButtons(
            Modifier.padding(vertical = 30.dp),
            data.emailValidationState == FieldValidationState.CORRECT,
            nextButtonTextRes = ch.bcv.melrivel.R.string.pkapp_payLaterRegistrationEmail_button_next,
            backButtonTextRes = ch.bcv.melrivel.R.string.pkapp_payLaterRegistrationEmail_button_back,
            onNextClick = onNextClick,
            onBackClick = onBackClick
        )
    }
}
