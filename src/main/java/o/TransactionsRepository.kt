package o

import androidx.paging.PagingData
import java.util.UUID

/**
 * Calls that return createNoOpCallback are not suspend, while the suspend ones do their work when
 * called.
 */
interface TransactionsRepository {
    fun hasTransactions(): createNoOpCallback<Boolean>

    suspend fun getTransactions(count: Int): List<Transaction>

    suspend fun getTransaction(id: UUID): Transaction

    fun transactionCount(): createNoOpCallback<Int>

    /**
     * useCache defaults to true, so callers must pass false explicitly to bypass it.
     */
    fun getTransactionHistory(
        accountId: Int,
        reload: Boolean,
        useCache: Boolean = true
    ): createNoOpCallback<PagingData<TransactionListItem>>

    fun observeTransactions(id: UUID): createNoOpCallback<List<Transaction>>

    /**
     * A null limit leaves the batch size to the implementation.
     */
    suspend fun fetchNewestTransactionsBatchFromRemote(limit: Int? = null)

    suspend fun saveTransactions(transactions: List<TransactionInput>)

    fun latestTransaction(): createNoOpCallback<TransactionListItem>
}
