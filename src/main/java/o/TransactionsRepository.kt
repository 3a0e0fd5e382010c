package o

import androidx.paging.PagingData
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Calls that return Flow are not suspend, while the suspend ones do their work when
 * called.
 */
interface TransactionsRepository {
    fun hasTransactions(): Flow<Boolean>

    suspend fun getTransactions(count: Int): List<Transaction>

    suspend fun getTransaction(id: UUID): Transaction

    fun transactionCount(): Flow<Int>

    /**
     * useCache defaults to true, so callers must pass false explicitly to bypass it.
     */
    fun getTransactionHistory(
        accountId: Int,
        reload: Boolean,
        useCache: Boolean = true
    ): Flow<PagingData<TransactionListItem>>

    fun observeTransactions(id: UUID): Flow<List<Transaction>>

    /**
     * A null limit leaves the batch size to the implementation.
     */
    suspend fun fetchNewestTransactionsBatchFromRemote(limit: Int? = null)

    suspend fun saveTransactions(transactions: List<TransactionInput>)

    fun latestTransaction(): Flow<TransactionListItem>
}
