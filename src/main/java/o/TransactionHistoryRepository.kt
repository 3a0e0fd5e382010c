package o

import android.content.SharedPreferences
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import java.util.UUID

class TransactionHistoryRepository(
    private val orderDataSource: OrderDataSource,
    private val store: TransactionStore,
    private val prefs: SharedPreferences,
) : TransactionHistory {

    override suspend fun getTransactions(limit: Int) = store.transactionApi.getTransactions(limit).map { it.toTransaction() }

    override fun getTransactionCount() = store.transactionApi.countTransactions()

    override fun getOrderGroups(): Flow<OrderGroup?> = store.orderStore.getOrderGroups()
        .map { it?.toOrderGroup() }
        .map { group ->
            if (group != null && group.orders.isEmpty()) {
                Logger.warn("TransactionHistoryRepository", "Found a group without order entries, this should never happen.")
                null
            } else {
                group
            }
        }

    override fun getTransactionsFor(id: UUID) = store.transactionApi.getTransactionsFor(id).map { it.map { it.toTransaction() } }

    override suspend fun getTransaction(id: UUID) = store.transactionApi.getTransaction(id)?.toTransaction()

    override suspend fun saveOrders(orders: List<OrderEntity>) {
        store.transactionApi.saveOrders(orders)
    }

    /**
     * Refreshes from the backend while still allowing its cache; limit is passed on unchanged,
     * null included.
     */
    override suspend fun refreshOrders(limit: Int?) {
        orderDataSource.load(
            loadType = LoadType.REFRESH,
            limit = limit,
            ignoreBackendCache = false
        )
    }

    override fun getOrdersPaged(limit: Int, ignoreLocalCache: Boolean, orderByIsActionNeededFirst: Boolean): Flow<PagingData<OrderGroup>> {
        // Orders needing action are always listed first, whatever is passed in
        val actionNeededFirst = true
        // pageSize equals limit, so the local pages and the mediator's requests use the same size.
        return Pager(
            PagingConfig(
                pageSize = limit,
                enablePlaceholders = false
            ),
            initialKey = null,
            remoteMediator = OrderRemoteMediator(
                limit = limit,
                orderDataSource = orderDataSource,
                ignoreLocalCache = ignoreLocalCache
            ),
            pagingSourceFactory = {
                if (actionNeededFirst) {
                    store.orderStore.pagingSourceActionNeededFirst()
                } else {
                    store.orderStore.pagingSource()
                }
            }
        )
            .flow
            .map { it.map { it.toOrderGroup() } }
            .map {
                // Empty groups must go first: none() on an empty list is true, so the next filter
                // would otherwise keep them.
                it.filter { group ->
                    val hasOrders = group.orders.isNotEmpty()
                    if (!hasOrders) {
                        Logger.warn("TransactionHistoryRepository", "Found a group without order entries, this should never happen.")
                    }
                    hasOrders
                }
                    // Keep only groups in which no order needs action
                    .filter { group -> group.orders.none(::isActionNeeded) }
            }
    }

    override fun isLastUpdateSuccessful(): Flow<Boolean> {
        // Reads true when the key was never written, so nothing reports a failure before the first
        // update.
        val flow = MutableStateFlow(prefs.getBoolean("transactionListWasLastUpdateSuccessful", true))

        // SharedPreferences holds listeners weakly, so this one stays reachable only through the
        // onCompletion lambda that captures it.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "transactionListWasLastUpdateSuccessful") {
                flow.value = prefs.getBoolean("transactionListWasLastUpdateSuccessful", true)
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        Logger.debug("TransactionHistoryRepository", "OnSharedPreferenceChangeListener registered")

        // Registration happens when this method is called, not on collection; the listener is
        // removed only once the returned flow completes or is cancelled.
        return flow.onCompletion {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
            Logger.debug("TransactionHistoryRepository", "OnSharedPreferenceChangeListener unregistered")
        }
    }
}
