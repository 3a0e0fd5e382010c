/*
 * Renders a Compose screen for editing one shipping address, drawing the form plus optional cancel
 * and duplicate-entry dialogs from flags in an UpdateAddressViewModel.UiState. The screen only
 * reads that state, and every edit, focus loss, toggle, delete or dismiss is handed back through a
 * callback. Each of the five address fields forwards its new text or its focus loss together with
 * the current fieldStates map, and gets its error text from getErrorMessageForField, which turns a
 * field's FieldValidationState into a localized message. The country field's value is built at
 * composition time by decryptString from two ViewConfiguration-derived inputs and passed to
 * getCountryName.
 */
package app

import android.view.ViewConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField

/**
 * Its character code is the grid width decryptString uses to split a character code into a row
 * (code / width) and a column (code % width).
 */
private var cipherWidth: Char = '\u0002'

/**
 * Read by decryptString as a width-by-width grid at index row * width + column, so its four
 * entries must cover every cell that a row and column can reach.
 */
private var cipherTable: CharArray = charArrayOf('\u0002', '\u35d9', '\u0001', '\u35d2')

/**
 * Picks the pair of messages for a field and lets the field's FieldValidationState choose between
 * them: the first argument is the empty-value message and the second the invalid-value message. A
 * null state gives null, so no error is shown. The when is an exhaustive expression, so a new
 * AddressField entry will not compile until it gets a branch here. Both strings are resolved
 * through stringResource on every call, even though at most one is used.
 */
@Composable
fun getErrorMessageForField(
    field: AddressField,
    fieldValidationState: FieldValidationState?
): String? {
    return when (field) {
        AddressField.FIRST_NAME -> {
            fieldValidationState?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_emptyFirstName),
                stringResource(id = R.string.pkapp_obneVan_error_invalidCharacter)
            )
        }
        AddressField.LAST_NAME -> {
            fieldValidationState?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_emptyLastName),
                stringResource(id = R.string.pkapp_obneVan_error_invalidCharacter)
            )
        }
        AddressField.STREET_NAME_AND_NUMBER -> {
            fieldValidationState?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_emptyStreet),
                stringResource(id = R.string.pkapp_obneVan_error_invalidCharacter)
            )
        }
        // Postal code is the only field with its own invalid-value message; the other four share
        // the invalid-character message.
        AddressField.POSTAL_CODE -> {
            fieldValidationState?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_emptyZip),
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_invalidZip)
            )
        }
        AddressField.CITY -> {
            fieldValidationState?.getErrorMessageForState(
                stringResource(id = R.string.pkapp_obneVanUpdateAddress_error_emptyCity),
                stringResource(id = R.string.pkapp_obneVan_error_invalidCharacter)
            )
        }
    }
}

/**
 * Passes its callbacks through unchanged. The dialogs are emitted after Content, so they are drawn
 * above the form.
 */
@Composable
fun UpdateAddressScreen(
    uiState: UpdateAddressViewModel.UiState,
    onBackClick: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    onFieldChanged: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onFieldLostFocus: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onDefaultToggleChanged: Function1<Boolean, Unit>,
    onConfirmCancelChanges: Function0<Unit>,
    onAbortCancelChanges: Function0<Unit>,
    onDeleteAddress: Function0<Unit>,
    onDismissDuplicatedEntryDialog: Function0<Unit>
) {
    Content(
        uiState = uiState,
        onBackClick = onBackClick,
        onDoneClick = onDoneClick,
        onFieldChanged = onFieldChanged,
        onFieldLostFocus = onFieldLostFocus,
        onDefaultToggleChanged = onDefaultToggleChanged,
        onDeleteAddress = onDeleteAddress
    )
    // The two dialog flags are checked separately, so both dialogs can be shown at once if both
    // flags are set.
    if (uiState.showCancelDialog) {
        CancelChangesDialog(
            onConfirmCancelChanges = onConfirmCancelChanges,
            onAbortCancelChanges = onAbortCancelChanges
        )
    }
    if (uiState.showDuplicatedEntryDialog) {
        InfoDialog(
            title = stringResource(id = R.string.pkapp_commonLoaderCommunicationError_title_communicationError),
            message = stringResource(id = R.string.pkapp_smartphoneservice_obnevan_error_existingdataentry),
            okButton = R.string.pkapp_general_button_okay,
            onClickOkButton = onDismissDuplicatedEntryDialog,
        )
    }
}

/**
 * Lays out the header and a scrolling card holding the form. The only logic of its own is
 * throttling the Done action and deciding whether to show the delete button.
 */
@Composable
fun Content(
    uiState: UpdateAddressViewModel.UiState,
    onBackClick: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    onFieldChanged: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onFieldLostFocus: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onDefaultToggleChanged: Function1<Boolean, Unit>,
    onDeleteAddress: Function0<Unit>
) {
    val coroutineScope = rememberCoroutineScope()
    // The remember call has no keys, so the throttleClick wrapper and the onDoneClick it captured
    // are built once and kept for later recompositions. That one wrapper, bound to this
    // composable's coroutine scope, handles every tap on the header's right-hand action.
    val throttleDone = remember {
        throttleClick(
            scope = coroutineScope,
            onClick = onDoneClick,
            debounceTimeOut = 500L
        )
    }
    val fieldStates = uiState.fieldStates
    Surface(
        color = surfaceBackgroundColor(),
        modifier = Modifier.fillMaxSize().padding(top = 8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(
                title = stringResource(id = R.string.pkapp_obneVanUpdateAddress_header_shippingAddress),
                onClick = onBackClick,
                rightText = stringResource(id = R.string.pkapp_general_button_done),
                onClickRight = throttleDone
            )
            ScrollContainer {
                // ContentCard is called with the Column's scope named explicitly as its receiver,
                // rather than whatever scope ScrollContainer's lambda provides.
                this@Column.ContentCard {
                    AddressFormContent(
                        uiState = uiState,
                        fieldStates = fieldStates,
                        onFieldLostFocus = onFieldLostFocus,
                        onFieldChanged = onFieldChanged,
                        onDefaultToggleChanged = onDefaultToggleChanged
                    )
                }
                // The delete button appears only when the address is a default one and is not new;
                // otherwise no delete action is offered.
                if (uiState.isDefault && !uiState.isNew) {
                    ActionButton(
                        isPrimary = false,
                        text = R.string.pkapp_general_button_Delete,
                        onDisabledClick = {},
                        onClick = onDeleteAddress
                    )
                }
            }
        }
    }
}

/**
 * Emits the five editable fields, the country field, the not-changeable notice and the default
 * toggle, in that order. Every editable field follows the same pattern: a keystroke calls
 * onFieldChanged with the new text, and losing focus calls onFieldLostFocus with the value
 * currently in uiState. Both calls pass the fieldStates map as it was at this composition.
 */
@Composable
private fun AddressFormContent(
    uiState: UpdateAddressViewModel.UiState,
    fieldStates: Map<AddressField, FieldValidationState>,
    onFieldLostFocus: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onFieldChanged: Function3<AddressField, String, Map<AddressField, FieldValidationState>, Unit>,
    onDefaultToggleChanged: Function1<Boolean, Unit>
) {
    InputField(
        modifier = Modifier.onFocusChanged { state: FocusState ->
            if (!state.isFocused) {
                // Focus loss is reported only when the stored value is non-null, so a field that
                // never received a value is not checked on blur.
                uiState.address.firstName?.let {
                    onFieldLostFocus(
                        AddressField.FIRST_NAME,
                        it,
                        fieldStates
                    )
                }
            }
        },
        label = R.string.pkapp_obneVanUpdateAddress_text_firstName,
        value = uiState.address.firstName,
        onValueChange = { value: String ->
            onFieldChanged(
                AddressField.FIRST_NAME,
                value,
                fieldStates
            )
        },
        errorMessage = getErrorMessageForField(
            AddressField.FIRST_NAME,
            fieldStates[AddressField.FIRST_NAME]
        ),
        disabled = uiState.isDefault,
        maxLength = 100
    )

    InputField(
        modifier = Modifier.onFocusChanged { state: FocusState ->
            if (!state.isFocused) {
                uiState.address.lastName?.let {
                    onFieldLostFocus(
                        AddressField.LAST_NAME,
                        it,
                        fieldStates
                    )
                }
            }
        },
        label = R.string.pkapp_obneVanUpdateAddress_text_lastName,
        value = uiState.address.lastName,
        onValueChange = { value: String ->
            onFieldChanged(
                AddressField.LAST_NAME,
                value,
                fieldStates
            )
        },
        errorMessage = getErrorMessageForField(
            AddressField.LAST_NAME,
            fieldStates[AddressField.LAST_NAME]
        ),
        disabled = uiState.isDefault,
        maxLength = 100
    )

    // Street and city set no maxLength here, unlike the name fields (100) and the postal code (4).
    InputField(
        modifier = Modifier.onFocusChanged { state: FocusState ->
            if (!state.isFocused) {
                uiState.address.street?.let {
                    onFieldLostFocus(
                        AddressField.STREET_NAME_AND_NUMBER,
                        it,
                        fieldStates
                    )
                }
            }
        },
        label = R.string.pkapp_obneVanUpdateAddress_text_street,
        value = uiState.address.street,
        onValueChange = { value: String ->
            onFieldChanged(
                AddressField.STREET_NAME_AND_NUMBER,
                value,
                fieldStates
            )
        },
        errorMessage = getErrorMessageForField(
            AddressField.STREET_NAME_AND_NUMBER,
            fieldStates[AddressField.STREET_NAME_AND_NUMBER]
        ),
        disabled = uiState.isDefault
    )

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The postal code sits left of the city in one row, fixed at 105 dp wide with 10 dp of
        // spacing, limited to four characters and using a numeric keyboard.
        InputField(
            modifier = Modifier.padding(end = 10.dp).width(105.dp).onFocusChanged { state: FocusState ->
                if (!state.isFocused) {
                    uiState.address.zip?.let {
                        onFieldLostFocus(
                            AddressField.POSTAL_CODE,
                            it,
                            fieldStates
                        )
                    }
                }
            },
            label = R.string.pkapp_obneVanUpdateAddress_text_zip,
            value = uiState.address.zip,
            onValueChange = { value: String ->
                onFieldChanged(
                    AddressField.POSTAL_CODE,
                    value,
                    fieldStates
                )
            },
            errorMessage = getErrorMessageForField(
                AddressField.POSTAL_CODE,
                fieldStates[AddressField.POSTAL_CODE]
            ),
            disabled = uiState.isDefault,
            maxLength = 4,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        InputField(
            modifier = Modifier.onFocusChanged { state: FocusState ->
                if (!state.isFocused) {
                    uiState.address.city?.let {
                        onFieldLostFocus(
                            AddressField.CITY,
                            it,
                            fieldStates
                        )
                    }
                }
            },
            label = R.string.pkapp_obneVanUpdateAddress_text_city,
            value = uiState.address.city,
            onValueChange = { value: String ->
                onFieldChanged(
                    AddressField.CITY,
                    value,
                    fieldStates
                )
            },
            errorMessage = getErrorMessageForField(
                AddressField.CITY,
                fieldStates[AddressField.CITY]
            ),
            disabled = uiState.isDefault
        )
    }

    // The sign of the scroll friction is mapped to 1, 0 or -1 and subtracted from 92 to make the
    // shift. A positive friction, as ViewConfiguration normally reports, gives 91; zero gives 92.
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val shift = (92 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
    // Shifting the tap timeout right by 16 gives 0 for any timeout below 65536 ms, so length is
    // then 2, matching the two encoded characters. A larger value would make decryptString read
    // past the encoded array.
    val length = (ViewConfiguration.getTapTimeout() shr 16) + 2
    // The country field has no change handler and no focus handler, and its value does not come
    // from uiState.address, so it shows the same text for every address.
    InputField(
        label = R.string.pkapp_obneVanUpdateAddress_text_country,
        value = getCountryName(decryptString(shift, length, charArrayOf('\u0003', '\u0001')).intern()),
        disabled = false
    )

    // Shown under the same condition that disables the fields, so a locked form always carries the
    // explanation.
    if (uiState.isDefault) {
        Text(
            text = stringResource(id = R.string.pkapp_obneVanAddressOverview_text_notChangable),
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }

    // The switch shows isDefaultChecked and forwards each flip to onDefaultToggleChanged. It
    // changes position only once the caller updates uiState.
    if (uiState.showDefaultToggle) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.pkapp_obneVanUpdateAddress_text_default),
                modifier = Modifier.weight(1f)
            )
            Switch(
                checked = uiState.isDefaultChecked,
                onCheckedChange = { checked: Boolean -> onDefaultToggleChanged(checked) }
            )
        }
    }
}

// Decodes an obfuscated string literal using a pairwise table substitution followed by an XOR mask.
private fun decryptString(shift: Byte, length: Int, encoded: CharArray): String {
    val table = cipherTable
    val width = cipherWidth.code
    // The output has `length` characters no matter how long `encoded` is, so `encoded` must hold
    // at least that many.
    val result = CharArray(length)
    val pairedLength: Int
    // With an odd length, the last character has no partner. It is only reduced by the shift, and
    // the pair loop stops before it.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = (encoded[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        var index = 0
        // Steps two characters at a time over the even-length prefix.
        while (index < pairedLength) {
            val first = encoded[index].code
            val second = encoded[index + 1].code
            // A pair of equal codes skips the grid entirely: each character is the code minus the
            // shift, like the unpaired tail.
            if (first == second) {
                result[index] = (first - shift).toChar()
                result[index + 1] = (second - shift).toChar()
            } else {
                // Each code is split into a grid position. With width w, codes c and c + w share a
                // column, and codes c and c + 1 share a row when c % w is less than w - 1.
                var firstRow = first / width
                var firstColumn = first % width
                var secondRow = second / width
                var secondColumn = second % width
                if (firstColumn == secondColumn) {
                    // For a shared column, each character moves up one row, wrapping from row 0 to
                    // row w - 1. Adding width - 1 before the modulo keeps the result non-negative.
                    firstRow = (firstRow + width - 1) % width
                    secondRow = (secondRow + width - 1) % width
                    result[index] = table[firstRow * width + firstColumn]
                    result[index + 1] = table[secondRow * width + secondColumn]
                } else if (firstRow == secondRow) {
                    // For a shared row, each character moves one column left, with the same
                    // wrap-around from column 0 to column w - 1.
                    firstColumn = (firstColumn + width - 1) % width
                    secondColumn = (secondColumn + width - 1) % width
                    result[index] = table[firstRow * width + firstColumn]
                    result[index + 1] = table[secondRow * width + secondColumn]
                } else {
                    // When neither row nor column is shared, the characters swap columns and keep
                    // their own rows. The rows are not reduced modulo width here, so both codes
                    // must be below width * width to stay inside the table.
                    result[index] = table[firstRow * width + secondColumn]
                    result[index + 1] = table[secondRow * width + firstColumn]
                }
            }
            index += 2
        }
    }
    for (i in 0 until length) {
        // The mask is applied last and to every position, so the shift-only characters are masked
        // just like the ones looked up in the table.
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}
