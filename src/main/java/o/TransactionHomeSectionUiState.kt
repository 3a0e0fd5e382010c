/*
 * Immutable home-section state: transaction section state, a fetch-failure flag and a placeholder
 * flag.
 */
package o

data class TransactionHomeSectionUiState(
    val transactionSectionState: TransactionSectionState,
    val isLatestTransactionsFetchFailed: Boolean,
    val showTransactionsStaticPlaceholder: Boolean,
)
