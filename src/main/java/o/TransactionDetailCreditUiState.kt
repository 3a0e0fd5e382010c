package o

/** The credit part of a transaction detail's state. */
class TransactionDetailCreditUiState {
    /** The purchase as the detail shows it: its amount, formatted. */
    data class PurchaseDetails(val formattedAmount: String?)
}
