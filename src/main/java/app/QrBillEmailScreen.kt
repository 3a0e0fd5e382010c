/*
 * Draws the QR bill e-mail page from an EmailValidationUiState and passes each user action on
 * through LoadByIbanEmailEvents. Idle shows only a loader. Data fills the e-mail field, its error
 * text and the send button's enabled flag. Error draws the same form with no data, so it has no
 * error marking and a disabled button, and lays a technical-error dialog over it. The field text
 * is local Compose state, and its content goes with the focus-loss and send events.
 */
package app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import o.EmailValidationUiState
import o.LoadByIbanEmailEvents
import o.TopUpScaffold

/**
 * The QR bill by e-mail: the e-mail field (its error shown once checked), the send button, enabled
 * for a valid address, and the error dialog of a failed send.
 */
@Composable
fun QrBillEmailScreen(state: EmailValidationUiState, actions: LoadByIbanEmailEvents) {
    TopUpScaffold(title = stringResource(R.string.pkapp_topUpCreditPayment_text_requestQrBillViaEmail), onBack = actions.onBackClicked) {
        // Returning from the scaffold's content lambda leaves the loader as the only content, so
        // neither the form nor the dialog is drawn.
        if (state is EmailValidationUiState.Idle) {
            LoadingIndicator(true)
            return@TopUpScaffold
        }
        val data = state as? EmailValidationUiState.Data
        // The typed text survives recomposition and restarts from the state's userEmail only when
        // that value changes. For example, a state moving from Idle to Data with a stored address
        // fills the field once.
        var email by remember(data?.userEmail) { mutableStateOf(data?.userEmail.orEmpty()) }
        // Starts false because onFocusChanged also reports the first, unfocused state when the
        // field is first laid out.
        var focused by remember { mutableStateOf(false) }
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = email,
                onValueChange = { email = it; actions.onEmailChanged(it) },
                label = { Text(stringResource(R.string.pkapp_payLaterRegistrationEmail_inputfield_email)) },
                isError = data?.emailValidationState == FieldValidationState.INCORRECT ||
                    data?.emailValidationState == FieldValidationState.EMPTY,
                modifier = Modifier.fillMaxWidth().onFocusChanged {
                    // Fires only on a focused-to-unfocused change, so the initial report and
                    // repeated unfocused reports send nothing.
                    if (focused && !it.isFocused) actions.onEmailLostFocus(email)
                    focused = it.isFocused
                },
            )
            // The first string is passed for an empty address and the second for an invalid one. A
            // null result, such as for a correct or unchecked field, draws no text.
            data?.emailValidationState?.getErrorMessageForState(
                stringResource(R.string.pkapp_obneVanUpdateEmail_error_emptyEmail),
                stringResource(R.string.pkapp_obneVanUpdateEmail_error_invalidEmail),
            )?.let { Text(it) }
            // Enabled only when the Data state says so, so a null data in Error keeps it disabled.
            // The click sends the field's current text.
            Button(
                onClick = { actions.onSendQrBillClicked(email) },
                enabled = data?.enableSendQrBillButton == true,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(stringResource(R.string.pkapp_topUpCreditPaymentEmail_button_send))
            }
        }
        // Both a dismissal and the OK button call onDismissActionErrorDialog, which is where the
        // state leaves Error.
        if (state is EmailValidationUiState.Error) {
            AlertDialog(
                onDismissRequest = actions.onDismissActionErrorDialog,
                text = { Text(stringResource(R.string.whitelabel_common_TechnicalError)) },
                confirmButton = { TextButton(onClick = actions.onDismissActionErrorDialog) { Text(stringResource(R.string.button_ok)) } },
            )
        }
    }
}
