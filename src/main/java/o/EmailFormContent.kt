/*
 * Draws the email form: a labeled text field for the address and, when allowed, a switch that
 * marks it as the default. Text edits, focus loss and switch changes leave through the constructor
 * callbacks, each wrapped in a small listener class. Nothing is stored here, so every shown value
 * is read from uiState on each recomposition.
 */
package o

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

internal class EmailFormContent(
    private val uiState: UpdateEmailUiState,
    private val onEmailChanged: (String) -> Unit,
    private val onEmailLostFocus: (String) -> Unit,
    private val onDefaultToggleChanged: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // This listener is not remembered, so a new one is built on each recomposition and always
        // holds the uiState of this instance.
        val onEmailFocused = EmailFocusLostListener(uiState, onEmailLostFocus)
        LabeledTextField(
            modifier = Modifier.onFocusChanged(onEmailFocused),
            labelText = R.string.pkapp_obneVanUpdateEmail_text_email,
            text = uiState.email.text,
            onTextChanged = remember(onEmailChanged) { EmailChangeListener(onEmailChanged) },
            errorMessage = uiState.emailValidationState.getErrorMessageForState(
                emptyMessage = stringResource(R.string.pkapp_obneVanUpdateEmail_error_emptyEmail),
                incorrectMessage = stringResource(R.string.pkapp_obneVanUpdateEmail_error_invalidEmail)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            )
        )

        // The default switch row is left out of the layout entirely when isDefaultToggleVisible is
        // false.
        if (uiState.isDefaultToggleVisible) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the label take the row's remaining width, which keeps the switch
                // at the far end.
                Text(
                    text = stringResource(R.string.pkapp_obneVanUpdateEmail_text_default),
                    modifier = Modifier.weight(1f)
                )
                // The keyed remember keeps one DefaultToggleListener until onDefaultToggleChanged
                // changes identity.
                Switch(
                    checked = uiState.isDefaultEmail,
                    onCheckedChange = remember(onDefaultToggleChanged) {
                        DefaultToggleListener(
                            onDefaultToggleChanged = onDefaultToggleChanged
                        )
                    },
                    modifier = Modifier.testTag("defaultEmailSwitch")
                )
            }
        }
    }
}
