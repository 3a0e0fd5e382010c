/*
 * Holds the screen state of a paged transaction history with hand-written value semantics: equals,
 * hashCode and toString cover all three properties.
 */
package o

import androidx.paging.PagingData

class TransactionHistoryUiState(
    val transactionsPagingData: PagingData<TransactionItem>,
    val hasOpenTransactions: Boolean,
    val isLoading: Boolean
) {
    /**
     * Starts with empty paging data, no open transactions and isLoading set to true.
     */
    constructor() : this(PagingData.empty<TransactionItem>(), false, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionHistoryUiState) return false
        if (transactionsPagingData != other.transactionsPagingData) return false
        if (hasOpenTransactions != other.hasOpenTransactions) return false
        return isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        var result = transactionsPagingData.hashCode()
        // Each boolean adds 1 or 0; for example, true and false give (31 * h + 1) * 31.
        result = 31 * result + (if (hasOpenTransactions) 1 else 0)
        result = 31 * result + (if (isLoading) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TransactionHistoryUiState(transactionsPagingData=$transactionsPagingData, hasOpenTransactions=$hasOpenTransactions, isLoading=$isLoading)"
    }
}
