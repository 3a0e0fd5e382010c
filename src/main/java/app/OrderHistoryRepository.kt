package app

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import o.TransactionHistory

/**
 * The transaction history from the library's transaction store, which pages in the scheme backend's
 * order list as the list is scrolled: a group the server made is one transaction with its statement,
 * any other order one of its own; the repayments of a pay-later purchase are that purchase's
 * payments, not rows. The open transactions are counted as the pages come in; one settled since leaves the count.
 */
class OrderHistoryRepository(private val history: TransactionHistory) : Repository {

    private val openIds = ConcurrentHashMap.newKeySet<UUID>()
    private val openCount = MutableStateFlow<Int?>(null)

    override fun transactionPages(pageSize: Int, skipInitialLoad: Boolean, groupId: UUID?): Flow<PagingData<HistoryTransaction>> =
        history.getOrdersPaged(pageSize, !skipInitialLoad, false).map { page ->
            page.filter { group -> group.orderEntries.any { it.bnplPurchaseOrderUuid == null } }
                .map { group ->
                    val details = group.orderEntries.filter { it.bnplPurchaseOrderUuid == null }
                    val statement = group.group?.let { Statement(it.isOutstanding, it.totalAmount) }
                    HistoryTransaction(group.group?.groupUuid ?: details.first().orderUuid, statement, details).also {
                        if ((statement ?: statementSummaryOf(details)).isOpen == true) openIds.add(it.id) else openIds.remove(it.id)
                        openCount.value = openIds.size
                    }
                }
        }

    override fun selectionCount(): Flow<Int?> = openCount.asStateFlow()

    override suspend fun loadPayments(transaction: HistoryTransaction): List<Payment> =
        transaction.details.flatMap { history.getTransactionsFor(it.orderUuid).first() }.map { Payment(it.paidAmount, it.orderState) }

    override suspend fun loadLabel(transaction: HistoryTransaction): String? =
        transaction.details.firstNotNullOfOrNull { it.creditProviderName }
}
