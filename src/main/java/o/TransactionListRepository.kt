/*
 * Syncs the paged order overview from the order service into the local database, and keeps the
 * paging state in SharedPreferences. loadTransactions is the entry point: it runs a single load or
 * joins one already running. fetchPage picks the service call by LoadType and suspends until the
 * callback resumes it, then storeResponse maps the entries, assigns each to a group, saves entries
 * and groups, and records the next page token and server update time. The token and time written
 * by one load are read by the next, since APPEND continues from the stored token and REFRESH asks
 * for changes since the stored time.
 */
package o

import android.content.SharedPreferences
import androidx.paging.LoadType
import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse
import ch.melrivel.scheme.sdk.model.OrderOverviewResponse
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import wallet.OrderService

class TransactionListRepository(
    private val transactionService: OrderService,
    private val database: TransactionRepository,
    private val preferences: SharedPreferences,
    private val store: TransactionHistoryMapper
) {

    companion object {
        /**
         * Finds the entries whose bnplPurchaseOrderUuid equals this entry's orderUuid; for example
         * an entry with orderUuid X gets every entry in the list that points at X.
         */
        private fun OrderOverviewEntryResponse.relatedEntries(entries: List<OrderOverviewEntryResponse>): List<OrderOverviewEntryResponse> {
            return entries.filter { it.bnplPurchaseOrderUuid == this.orderUuid }
        }

        private const val TAG = "LoadTransactionsUseCase"
        private const val SP_TRANSACTION_LIST_LAST_PAGE_TOKEN = "transactionListLastPageToken"
        private const val SP_TRANSACTION_LIST_LAST_UPDATE = "transactionListLastUpdate"
        private const val SP_TRANSACTION_LIST_WAS_LAST_UPDATE_SUCCESSFUL = "transactionListWasLastUpdateSuccessful"
    }

    /**
     * The load currently running or last run; loadTransactions checks isActive so that overlapping
     * callers await this one instead of starting another.
     */
    private var loader: Deferred<String?>? = null

    @Throws(OrderProcessingModuleException::class)
    private suspend fun fetchPage(loadType: LoadType, limit: Int?, rememberLastUpdateTimestamp: Boolean): String? {
        val response: OrderOverviewResponse = when (loadType) {
            LoadType.REFRESH -> {
                // With no stored time the default 0 gives the epoch, so the first refresh asks for
                // everything since then.
                val lastUpdate = DateTime(preferences.getLong(SP_TRANSACTION_LIST_LAST_UPDATE, 0L))
                suspendCoroutine { continuation ->
                    transactionService.extraCallbackWithResult(lastUpdate, limit, OrderOverviewCallbacks.ResumeCallback(continuation))
                }
            }

            // Nothing is ever prepended; null tells the caller there is no page.
            LoadType.PREPEND -> return null

            LoadType.APPEND -> {
                val pageToken = preferences.getString(SP_TRANSACTION_LIST_LAST_PAGE_TOKEN, "")
                // An empty token means there is no further page to append. This covers the ""
                // default when no token was saved, and the case where the token was cleared after
                // the last APPEND.
                if (pageToken.isNullOrEmpty()) {
                    return null
                }
                suspendCoroutine { continuation ->
                    transactionService.onNavigationEvent(pageToken, limit, OrderOverviewCallbacks.ResumeErrorCallback(continuation))
                }
            }
        }
        // Mapping and database writes run on the IO dispatcher, after the suspended service call
        // has returned.
        return withContext(Dispatchers.IO) {
            storeResponse(response, loadType, rememberLastUpdateTimestamp)
        }
    }

    private suspend fun storeResponse(response: OrderOverviewResponse, loadType: LoadType, rememberLastUpdateTimestamp: Boolean): String? {
        val entries = response.entries
        val groups = response.groups
        // Related entries are only looked up for entries with a credit provider, and entries the
        // mapper returns null for are dropped.
        val entryGroups = entries?.mapNotNull { entry ->
            val relatedEntries = if (entry.creditProviderName != null) entry.relatedEntries(entries) else emptyList()
            store.map(entry, relatedEntries)
        }

        // Entries without a group take the group of the stored entry, or a new one
        entryGroups?.forEach { entryGroup ->
            if (entryGroup.coreFields!!.orderGroupUuid == null) {
                val storedEntry = database.dao.findByOrderUuid(entryGroup.orderUuid)
                entryGroup.coreFields!!.orderGroupUuid = storedEntry?.coreFields?.orderGroupUuid ?: UUID.randomUUID()
                entryGroup.localFields!!.isPartOfGroup = false
            }
        }
        // After the step above every entry has a group UUID, so the !! on orderGroupUuid holds
        // here.
        val groupEntries = entryGroups?.groupBy { entryGroup -> entryGroup.coreFields!!.orderGroupUuid!! } ?: emptyMap()
        val groupGroups = groups?.groupBy { orderOverviewGroupResponse -> orderOverviewGroupResponse.groupUuid } ?: emptyMap()

        val items = mutableListOf<OrderOverviewGroupEntity>()
        val transactionEntries = mutableListOf<OrderOverviewEntryEntity>()
        for ((key, values) in groupEntries) {
            transactionEntries.addAll(values)
            // Only the first entry of each group decides. Entries marked as part of a server group
            // take their group rows from the response's groups with the same UUID, and get none if
            // the response has no such group.
            if (values.firstOrNull()?.localFields?.isPartOfGroup == true) {
                val serverGroups = groupGroups[key]?.map { orderOverviewGroupResponse ->
                    OrderOverviewGroupEntity(
                        orderOverviewGroupResponse.groupUuid,
                        orderOverviewGroupResponse.ctlCreTs,
                        orderOverviewGroupResponse.totalAmount.amount,
                        orderOverviewGroupResponse.totalAmount.currency,
                        orderOverviewGroupResponse.initiatorAmount.amount,
                        orderOverviewGroupResponse.initiatorAmount.currency,
                        false,
                        false,
                        false,
                        orderOverviewGroupResponse.ctlCreTs
                    )
                } ?: emptyList()
                items.addAll(serverGroups)
                continue
            }
            // Otherwise the group row is built from the first entry alone, flagged as credit when
            // that entry has a credit provider name.
            val entryGroup = values.firstOrNull()
            if (entryGroup != null) {
                items.add(
                    OrderOverviewGroupEntity(
                        entryGroup.coreFields!!.orderGroupUuid!!,
                        entryGroup.coreFields.ctlCreTs,
                        entryGroup.localFields?.isOutstanding ?: false,
                        entryGroup.localFields?.isActionNeeded ?: false,
                        entryGroup.coreFields.creditProviderName != null,
                        entryGroup.localFields?.sortDate
                    )
                )
            }
        }

        // Groups and entries are saved together before the flags below are recomputed, so that
        // recomputation sees this page's entries.
        database.saveTransactions(items, transactionEntries)

        if (groups != null) {
            // Outstanding and action-needed flags of the server's groups are recomputed from all
            // stored entries, not just the ones in this page, after the save above.
            val storedGroups = database.otherDao.getGroupsByUuids(groups.map { it.groupUuid })
            database.otherDao.insertGroups(storedGroups.map { storedGroup ->
                val entries = storedGroup.orderEntries.filterIsInstance<OrderOverviewEntryEntity>()
                storedGroup.group.copy(isOutstanding = entries.any { it.localFields?.isOutstanding == true },
                    isActionNeeded = entries.any { it.localFields?.isActionNeeded == true })
            })
        }

        // A blank token counts as none.
        val pageToken = response.pageToken?.takeUnless { it.isBlank() }
        // APPEND always writes, so a last page with no token stores null, which SharedPreferences
        // treats as removing the key and which ends appending. A REFRESH without a token keeps the
        // old one.
        if (pageToken != null || loadType == LoadType.APPEND) {
            preferences.edit().putString(SP_TRANSACTION_LIST_LAST_PAGE_TOKEN, pageToken).apply()
        }
        // The server's update time becomes the lower bound for the next REFRESH, but only when the
        // caller asked to remember it.
        if (loadType == LoadType.REFRESH && rememberLastUpdateTimestamp) {
            preferences.edit().putLong(SP_TRANSACTION_LIST_LAST_UPDATE, response.serverUpdateTime.millis).apply()
        }
        return pageToken
    }

    suspend fun loadTransactions(loadType: LoadType, limit: Int?, rememberLastUpdateTimestamp: Boolean): String? {
        // A running load is shared instead of starting another one
        if (loader?.isActive != true) {
            // coroutineScope makes the caller wait for the load, and a failure inside async is
            // rethrown from here.
            return coroutineScope {
                loader = async {
                    val pageToken = try {
                        fetchPage(loadType, limit, rememberLastUpdateTimestamp)
                    } catch (throwable: Throwable) {
                        // A failure of any kind records that the last update failed, then is
                        // rethrown so the caller sees the error.
                        AppLogger.log(TAG, "Transaction update call failed.")
                        val editor = preferences.edit()
                        editor.putBoolean(SP_TRANSACTION_LIST_WAS_LAST_UPDATE_SUCCESSFUL, false)
                        editor.apply()
                        throw throwable
                    }
                    AppLogger.log(TAG, "Transaction update call was successful.")
                    val editor = preferences.edit()
                    editor.putBoolean(SP_TRANSACTION_LIST_WAS_LAST_UPDATE_SUCCESSFUL, true)
                    editor.apply()
                    pageToken
                }
                loader?.await()
            }
        }
        // A caller that joins a running load gets that load's page token or exception, even if it
        // asked for a different load type or limit.
        return loader?.await()
    }
}
