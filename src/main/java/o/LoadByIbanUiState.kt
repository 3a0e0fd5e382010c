package o

/**
 * The load-by-IBAN screen's states: loading, the bank transfer details (the account's IBAN, the
 * reference to quote and the recipient's address), the QR-bill request alone, or a failed load
 * (the screen then shows only its title and back action).
 */
sealed interface LoadByIbanUiState {
    object Loading : LoadByIbanUiState

    data class BankTransfer(
        val recipientIban: String,
        val userReference: String,
        val recipientAddress: String,
    ) : LoadByIbanUiState

    /** button: the QR-bill request button's action. */
    data class QrBill(val button: () -> Unit) : LoadByIbanUiState

    data class Failed(val details: ErrorDetails) : LoadByIbanUiState
}
