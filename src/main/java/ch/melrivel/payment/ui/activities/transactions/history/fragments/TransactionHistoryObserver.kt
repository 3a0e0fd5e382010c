package ch.melrivel.payment.ui.activities.transactions.history.fragments

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.TransactionHistoryViewModel
import ch.melrivel.payment.ui.activities.transactions.history.list.TransactionHistoryAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Joins the history list to its view model for the life of the fragment's view: the view model
 * loads, its pages go to the adapter, and whether it shows the open transactions goes to the
 * screen's buttons.
 */
object TransactionHistoryObserver {
    @JvmStatic
    fun observe(
        owner: LifecycleOwner,
        viewModel: TransactionHistoryViewModel,
        adapter: TransactionHistoryAdapter,
        onOpenSelected: Consumer<Boolean>,
    ) {
        owner.lifecycleScope.launch { viewModel.loadTransactionHistory() }
        owner.lifecycleScope.launch {
            viewModel.inputState.collectLatest { adapter.submitData(it.transactionsPagingData) }
        }
        owner.lifecycleScope.launch {
            viewModel.skipInitialLoad.collect { onOpenSelected.accept(it) }
        }
    }
}
