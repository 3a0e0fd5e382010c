package app

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.OrderOverviewEntryResponseInfo
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException

/**
 * The transaction history from the scheme backend's order list (`GET orders`), page by page: the
 * orders of a group make one transaction, any other order one of its own; the repayments of a
 * pay-later purchase are that purchase's payments, not rows. The open transactions are counted as
 * the pages come in.
 */
class OrderHistoryRepository(private val service: SmartphoneNetworkService) : Repository {

    private val payments = ConcurrentHashMap<UUID, List<Payment>>()
    private val openIds = ConcurrentHashMap.newKeySet<UUID>()
    private val openCount = MutableStateFlow<Int?>(null)

    override fun transactionPages(pageSize: Int, skipInitialLoad: Boolean, groupId: UUID?): Flow<PagingData<HistoryTransaction>> =
        Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize, enablePlaceholders = false)) { OrderPages() }.flow

    override fun selectionCount(): Flow<Int?> = openCount.asStateFlow()

    override suspend fun loadPayments(transaction: HistoryTransaction): List<Payment> =
        transaction.details.flatMap { payments[it.orderUuid].orEmpty() }

    override suspend fun loadLabel(transaction: HistoryTransaction): String? =
        transaction.details.firstNotNullOfOrNull { it.creditProviderName }

    /** The pages of the order list; a page's key is the backend's page token, "" for the first. */
    private inner class OrderPages : PagingSource<String, HistoryTransaction>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, HistoryTransaction> {
            val response = try {
                service.orderList(SINCE_EVER, params.loadSize, params.key ?: "")
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return LoadResult.Error(HttpException(response))
            }
            val (repayments, orders) = body.propertyEntries.partition { it.bnplPurchaseOrderUuid != null }
            repayments.groupBy { it.bnplPurchaseOrderUuid!! }.forEach { (purchase, entries) ->
                payments[purchase] = entries.map { Payment(it.paidAmount, it.orderState) }
            }
            val groups = body.groups.orEmpty().associateBy { it.groupUuid }
            val transactions = orders.groupBy { it.groupUuid ?: it.orderUuid }.map { (id, entries) ->
                transactionOf(id, entries, groups[id]?.totalAmount?.amount, groups.containsKey(id))
            }
            transactions.filter { statementSummaryOf(it.details).isOpen == true }.forEach { openIds.add(it.id) }
            openCount.value = openIds.size
            return LoadResult.Page(transactions, prevKey = null, nextKey = body.pageToken?.takeUnless { it.isBlank() })
        }

        override fun getRefreshKey(state: PagingState<String, HistoryTransaction>): String? = null
    }

    private fun transactionOf(id: UUID, entries: List<OrderOverviewEntryResponseInfo>, total: java.math.BigDecimal?, grouped: Boolean) =
        HistoryTransaction(id, if (grouped) Statement(statementSummaryOf(entries).isOpen, total) else null, entries)

    private companion object {
        val SINCE_EVER: OffsetDateTime = OffsetDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)
    }
}
