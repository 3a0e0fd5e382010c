/*
 * Email screen state for sending a QR bill: idle, field data with validation and button
 * enablement, or error.
 */
package o

import ch.melrivel.payment.ui.activities.common.FieldValidationState

sealed interface EmailValidationUiState {
    object Idle : EmailValidationUiState

    data class Data(
        val userEmail: String,
        val emailValidationState: FieldValidationState,
        val enableSendQrBillButton: Boolean
    ) : EmailValidationUiState

    data class Error(val errorData: ErrorInfo) : EmailValidationUiState
}
