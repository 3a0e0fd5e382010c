/*
 * Renders the phone-number edit screen from an UpdatePhoneNumberUiState and reports every user
 * action through callbacks, holding no state of its own apart from a throttled Done handler.
 * UpdatePhoneNumberScreen draws UpdatePhoneNumberContent and then, depending on flags in the
 * state, a cancel-confirmation dialog and a duplicate-entry error dialog. The content shows the
 * number field, an optional default switch and an optional delete button. Edits, focus loss,
 * toggles and taps go back to the caller, which is expected to return a new uiState.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

@Composable
fun UpdatePhoneNumberScreen(
    uiState: UpdatePhoneNumberUiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onPhoneNumberChanged: (phoneNumber: String) -> Unit,
    onPhoneNumberLostFocus: (phoneNumber: String) -> Unit,
    onDefaultToggleChanged: (Boolean) -> Unit,
    onConfirmCancelChanges: () -> Unit,
    onAbortCancelChanges: () -> Unit,
    onDeletePhoneNumber: () -> Unit,
    onDismissDuplicatedEntryDialog: () -> Unit,
) {
    UpdatePhoneNumberContent(
        uiState,
        onBackClick,
        onDoneClick,
        onPhoneNumberChanged,
        onPhoneNumberLostFocus,
        onDefaultToggleChanged,
        onDeletePhoneNumber
    )

    // The two dialog checks are independent, so both dialogs can be composed at once; they come
    // after the content so they draw over it.
    if (uiState.showCancelConfirmationDialog) {
        CancelConfirmationDialog(onConfirmCancelChanges, onAbortCancelChanges)
    }

    // The error dialog always shows the existing-entry message, whatever caused showDuplicatedEntryDialog.
    if (uiState.showDuplicatedEntryDialog) {
        ErrorDialog(
            title = stringResource(R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
            description = stringResource(R.string.pkapp_smartphoneservice_obnevan_error_existingdataentry),
            buttonText = R.string.pkapp_general_button_okay,
            onDismiss = onDismissDuplicatedEntryDialog
        )
    }
}

@Composable
fun UpdatePhoneNumberContent(
    uiState: UpdatePhoneNumberUiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onPhoneNumberChanged: (phoneNumber: String) -> Unit,
    onPhoneNumberLostFocus: (phoneNumber: String) -> Unit,
    onDefaultToggleChanged: (Boolean) -> Unit,
    onDeletePhoneNumber: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The wrapper is built with no remember keys, so it keeps the coroutine scope and the
    // onDoneClick from the first composition. The top bar gets this wrapper instead of
    // onDoneClick.
    val onDoneThrottled = remember {
        throttle(coroutineScope, onDoneClick, 500L)
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        color = ScreenBackgroundColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            GenericTopAppBar(
                title = stringResource(R.string.pkapp_obneVanUpdatePhoneNumber_header_phoneNumber),
                onCloseClick = onBackClick,
                actionButtonLabel = stringResource(R.string.pkapp_general_button_done),
                onActionButtonClick = onDoneThrottled
            )

            ContentCard {
                ButtonPane {
                    // Focus loss is reported with the number held in uiState, not with text typed
                    // since the last update. If that value is null, focus changes report nothing.
                    val modifier = Modifier.onFocusChanged {
                        uiState.phoneNumber.value?.also { number ->
                            if (!it.isFocused) {
                                onPhoneNumberLostFocus(number)
                            }
                        }
                    }
                    LabeledTextField(
                        modifier = modifier,
                        labelText = R.string.pkapp_obneVanUpdatePhoneNumber_text_phoneNumber,
                        text = uiState.phoneNumber.value,
                        onTextChanged = { onPhoneNumberChanged(it) },
                        errorMessage = uiState.phoneNumberValidationState.getErrorMessageForState(
                            stringResource(R.string.pkapp_obneVanUpdatePhoneNumber_error_emptyPhoneNumber),
                            stringResource(R.string.pkapp_obneVanUpdatePhoneNumber_error_invalidPhoneNumber)
                        ),
                        enabled = uiState.isEditable,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )
                    // A read-only number disables the field above and shows this explanation under
                    // it.
                    if (!uiState.isEditable) {
                        Text(
                            text = stringResource(R.string.pkapp_obneVanPhoneNumberOverview_text_notChangable),
                            modifier = Modifier.padding(bottom = 16.dp)
                        )
                    }
                    if (uiState.isDefaultToggleVisible) {
                        Row(
                            modifier = Modifier.padding(16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Weight 1f lets the label take the remaining width, which pushes the
                            // switch to the end of the row.
                            Text(
                                text = stringResource(R.string.pkapp_obneVanUpdatePhoneNumber_text_default),
                                modifier = Modifier.weight(1f)
                            )
                            // The switch only shows isDefaultPhoneNumber from the state and
                            // forwards each change; it flips only when the caller updates uiState.
                            // The test tag lets UI tests find it.
                            Switch(
                                checked = uiState.isDefaultPhoneNumber,
                                onCheckedChange = {
                                                  onDefaultToggleChanged(it)
                                },
                                modifier = Modifier.testTag("defaultPhoneNumberSwitch")
                            )
                        }
                    }
                }
                // Delete appears only for an existing, editable number, so it is hidden while a
                // new entry is being created or when the number is read-only.
                if (uiState.isEditable && !uiState.isCreate) {
                    // isLoading is fixed at false, and disabled clicks do nothing.
                    DestructiveButton(
                        isLoading = false,
                        text = R.string.pkapp_general_button_Delete,
                        onDisabledClick = {},
                        onClick = onDeletePhoneNumber
                    )
                }
            }
        }
    }
}
