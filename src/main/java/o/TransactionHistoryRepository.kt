/*
 * Serves order history by reading order entries and order groups from local DAOs and converting
 * each entity with toOrderEntry or toOrderOverviewGroupWithEntries. New data comes from the
 * backend through the list repository, either directly on refresh or through OrderRemoteMediator
 * while paging. Both group flows drop any group that has no entries and log a warning for it. The
 * last-update flag is read from SharedPreferences, and a change listener pushes its new values
 * into a flow.
 */
package o

import android.content.SharedPreferences
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.OrderOverviewGroupWithEntries
import app.toOrderEntry
import app.toOrderOverviewGroupWithEntries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import java.util.UUID

class TransactionHistoryRepository(
    private val orderDataSource: TransactionListRepository,
    private val store: TransactionRepository,
    private val prefs: SharedPreferences,
) : TransactionHistory {

    override suspend fun getTransactions(limit: Int) = store.dao.getTransactions(limit).map { toOrderEntry(it) }

    override fun getTransactionCount() = store.dao.countTransactions()

    /**
     * A null latest group stays null. A group with an empty entry list also becomes null, so
     * collectors see no group rather than an empty one.
     */
    override fun getOrderGroups(): Flow<OrderOverviewGroupWithEntries?> = store.otherDao.getLatestGroupFlow()
        .map { it?.let { toOrderOverviewGroupWithEntries(it) } }
        .map { group ->
            if (group != null && group.orderEntries.isEmpty()) {
                Logger.warn("TransactionHistoryRepository", "Found a group without order entries, this should never happen.")
                null
            } else {
                group
            }
        }

    /**
     * The inner map converts each entity in every emitted list, so the flow emits converted lists
     * in the same order as the DAO.
     */
    override fun getTransactionsFor(id: UUID) = store.dao.getTransactionsFor(id).map { it.map { toOrderEntry(it) } }

    /**
     * Returns null when no row matches the UUID.
     */
    override suspend fun getTransaction(id: UUID) = store.dao.findByOrderUuid(id)?.let { toOrderEntry(it) }

    override suspend fun saveOrders(orders: List<OrderOverviewEntryEntity>) {
        store.dao.updateTransactions(orders)
    }

    /**
     * Refreshes from the backend while still allowing its cache (the changes since the last update);
     * limit is passed on unchanged, null included.
     */
    override suspend fun refreshOrders(limit: Int?) {
        orderDataSource.loadTransactions(
            loadType = LoadType.REFRESH,
            limit = limit,
            rememberLastUpdateTimestamp = true
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getOrdersPaged(limit: Int, ignoreLocalCache: Boolean, orderByIsActionNeededFirst: Boolean): Flow<PagingData<OrderOverviewGroupWithEntries>> {
        val actionNeededFirst = orderByIsActionNeededFirst
        // The page size equals limit, and placeholders are off, so PagingData holds only rows that
        // have loaded. The Pager calls pagingSourceFactory again after each invalidation, so every
        // new source applies the same sort order.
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
                    store.otherDao.getGroupsPagedByActionNeeded()
                } else {
                    store.otherDao.getGroupsPagedByCreated()
                }
            }
        )
            .flow
            .map { it.map { toOrderOverviewGroupWithEntries(it) } }
            .map {
                // The filter runs on every page emission, so the same empty group can log its
                // warning more than once.
                it.filter { group ->
                    val hasOrders = group.orderEntries.isNotEmpty()
                    if (!hasOrders) {
                        Logger.warn("TransactionHistoryRepository", "Found a group without order entries, this should never happen.")
                    }
                    hasOrders
                }
            }
    }

    override fun isLastUpdateSuccessful(): Flow<Boolean> {
        // The default is true, so a missing key counts as a successful last update.
        val flow = MutableStateFlow(prefs.getBoolean("transactionListWasLastUpdateSuccessful", true))

        // The listener is called for every preference change, but only this key updates the flow.
        // A StateFlow ignores a value equal to the current one, so rewriting the same flag does
        // not emit.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "transactionListWasLastUpdateSuccessful") {
                flow.value = prefs.getBoolean("transactionListWasLastUpdateSuccessful", true)
            }
        }
        // Each call registers its own listener.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        Logger.debug("TransactionHistoryRepository", "OnSharedPreferenceChangeListener registered")

        // A StateFlow never completes on its own, so this block runs only when collection stops,
        // for example on cancellation, and then removes this call's listener.
        return flow.onCompletion {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
            Logger.debug("TransactionHistoryRepository", "OnSharedPreferenceChangeListener unregistered")
        }
    }
}
