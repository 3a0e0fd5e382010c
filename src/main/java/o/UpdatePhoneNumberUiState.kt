/*
 * UI state for creating or editing a phone number: its value, default flag, validation result and
 * which dialogs to show; defaults mean editable, valid, no dialogs.
 */
package o

import app.PhoneNumber
import ch.melrivel.payment.ui.activities.common.FieldValidationState

data class UpdatePhoneNumberUiState(
    val phoneNumber: PhoneNumber = PhoneNumber(),
    val isDefaultPhoneNumber: Boolean = false,
    val isEditable: Boolean = true,
    val isCreate: Boolean = false,
    val isDefaultToggleVisible: Boolean = true,
    val phoneNumberValidationState: FieldValidationState = FieldValidationState.CORRECT,
    val showCancelConfirmationDialog: Boolean = false,
    val showDuplicatedEntryDialog: Boolean = false,
)
