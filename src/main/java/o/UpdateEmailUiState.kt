package o

import ch.melrivel.payment.ui.activities.common.FieldValidationState

/**
 * Every property has a default, so UpdateEmailUiState() starts with the default toggle visible,
 * validation CORRECT and both dialogs hidden. Changes are made through copy.
 */
data class UpdateEmailUiState(
        val email: EmailInput = EmailInput(),
        val isDefaultEmail: Boolean = false,
        val isDefaultToggleVisible: Boolean = true,
        val isCreate: Boolean = false,
        val emailValidationState: FieldValidationState = FieldValidationState.CORRECT,
        val showCancelConfirmationDialog: Boolean = false,
        val showDuplicatedEntryDialog: Boolean = false
)
