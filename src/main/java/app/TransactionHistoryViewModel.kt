/*
 * Builds a paged list of transaction history items and publishes it, with a selection flag,
 * through inputState. A background collector sets skipFlow from the repository's selection count
 * until setSkipInitialLoad overrides it. The same flag then picks whether open or closed
 * statements are listed. loadTransactionHistory suspends while collecting, so each change in
 * pages, the flag or the count rewrites pendingInput.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransactionHistoryViewModel @Inject constructor (
    private val repository: Repository,
    private val config: Config,
    private val itemSource: ItemSource,) : ViewModel() {

    var pendingJob: Job? = null

    /**
     * Adding the dispatcher keeps viewModelScope's Job, so work launched here runs in the
     * background and is cancelled when the view model is cleared.
     */
    private val scope = CoroutineScope(viewModelScope.coroutineContext + AppDispatchers.background())

    private val pendingInput: MutableStateFlow<QueryInput> = MutableStateFlow(QueryInput())
    val inputState: StateFlow<QueryInput> = pendingInput.asStateFlow()

    private val skipFlow = MutableStateFlow(false)

    val skipInitialLoad: StateFlow<Boolean> = skipFlow.asStateFlow()

    // Keeps the flag in step with whether the repository reports a non-zero count
    val loadJob = scope.launch {
        // A null count counts as zero, which sets the flag to false.
        repository.selectionCount()
            .map { it ?: 0 }
            .collectLatest { count -> skipFlow.update { count > 0 } }
    }

    fun setSkipInitialLoad(value: Boolean) {
        skipFlow.update { value }

        // Stopping the collector keeps later counts from overwriting this value, so the flag stays
        // as set here for the view model's lifetime.
        loadJob.cancel()
    }

    suspend fun loadTransactionHistory() {
        // cachedIn lets the combine below reuse loaded pages when only the flag changes.
        val pages = Repository.transactionPages(repository, config.pageSize(), shouldSkipInitialLoad(), null)
            .cachedIn(scope)
            .distinctUntilChanged()

        // Keeps only transactions whose open state matches the flag and that are not yet fully covered
        val transactionHistoryItemsFlow = combine(pages, skipFlow) { data, isOpenStatementsSelected ->
            data
                .filter { transaction ->
                    val isOpen = if (transaction.statement == null) {
                        statementSummaryOf(transaction.details).isOpen
                    } else {
                        transaction.statement?.isOpen
                    }
                    // A null open state never equals the flag, so that transaction is dropped.
                    isOpen == isOpenStatementsSelected
                }
                .map { transaction ->
                    val payments = repository.loadPayments(transaction)
                    val label = repository.loadLabel(transaction)
                    HistoryEntry(transaction, payments, label)
                }
                .filter { entry ->
                    var isCovered = false
                    if (entry.payments.isNotEmpty()) {
                        val settled = entry.payments.filter { isSettled(it) }
                        if (settled.isNotEmpty()) {
                            val paid = settled.sumOf { it.amount ?: BigDecimal.ZERO }
                            val total = if (entry.transaction.statement == null) {
                                statementSummaryOf(entry.transaction.details).amount
                            } else {
                                entry.transaction.statement?.amount
                            }
                            // Settled amounts of 40 and 60 against a total of 100 give paid equal
                            // to total, so the entry counts as covered and is removed.
                            if (paid.compareTo(total) >= 0) {
                                isCovered = true
                            }
                        }
                    }
                    !isCovered
                }
                .map { toListItem(it) }
        }

        val counts = repository.selectionCount().map { it ?: 0 }

        // Selection is true only for a count above zero, and each combined emission replaces the
        // whole QueryInput.
        combine(transactionHistoryItemsFlow, counts) { data, count -> Pair(data, count > 0) }
            .collectLatest { (data, hasSelection) ->
                pendingInput.update { QueryInput(data, hasSelection, false) }
            }
    }

    private fun shouldSkipInitialLoad(): Boolean {
        // Always false, so the first page load is never skipped.
        val skip = false
        AppLogger.log("business", "Loading list of transactions, will skip initial load = $skip")
        return skip
    }
}
