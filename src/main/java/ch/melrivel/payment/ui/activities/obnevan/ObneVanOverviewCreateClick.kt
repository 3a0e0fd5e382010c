package ch.melrivel.payment.ui.activities.obnevan

import androidx.lifecycle.viewModelScope
import o.ContentView as SharedObneVanViewModel
import o.ContentView as ObneVanOverviewViewModel
import o.deleteObneVan as createObneVanAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ObneVanOverviewCreateClick(
    private val viewModel: ObneVanOverviewViewModel,
    private val sharedViewModel: SharedObneVanViewModel,
    private val activity: ObneVanActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Built up front and passed to the delete action as its completion callback.
        val action = ObneVanOverviewCreateAndFinish(sharedViewModel, activity)
        // Shows the loading state and closes the delete confirmation before deleting.
        viewModel.mutableState.update {
            it.copy(isLoading = true, confirmDelete = false)
        }
        // Runs in the view model scope, so the work is cancelled when that view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.createObneVanAction(action)
        }
    }
}
