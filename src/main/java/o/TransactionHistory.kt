package o

import androidx.paging.PagingData
import app.OrderEntry
import app.OrderOverviewGroupWithEntries
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * The library's transaction history (WalletLibrary's transactionHistory): the orders kept in the
 * transaction store, filled from the scheme backend's order list.
 */
interface TransactionHistory {
    /** The newest stored orders, at most limit of them. */
    suspend fun getTransactions(limit: Int): List<OrderEntry>

    /** How many orders are stored. */
    fun getTransactionCount(): Flow<Int>

    /** The newest group with its orders, null while none is stored. */
    fun getOrderGroups(): Flow<OrderOverviewGroupWithEntries?>

    /** The orders made toward the order with this id (the repayments of a pay-later purchase). */
    fun getTransactionsFor(id: UUID): Flow<List<OrderEntry>>

    suspend fun getTransaction(id: UUID): OrderEntry?

    suspend fun saveOrders(orders: List<OrderOverviewEntryEntity>)

    /** Loads the orders changed since the last update from the backend into the store. */
    suspend fun refreshOrders(limit: Int?)

    /**
     * The stored groups page by page, newest first (those needing action first when asked); the
     * backend's pages are loaded into the store as the list reaches its end, and first of all
     * unless the stored list may be shown as it is.
     */
    fun getOrdersPaged(limit: Int, ignoreLocalCache: Boolean, orderByIsActionNeededFirst: Boolean): Flow<PagingData<OrderOverviewGroupWithEntries>>

    /** Whether the last load from the backend succeeded; true before the first. */
    fun isLastUpdateSuccessful(): Flow<Boolean>
}
