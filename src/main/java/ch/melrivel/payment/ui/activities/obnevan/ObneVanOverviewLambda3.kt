/*
 * Decides whether to close the activity or to raise finishPersonalNumber in the UI state. The
 * choice depends on the shared operation and the changed flag.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.State
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update
import shared.ObneVanChangedUiState
import shared.ObneVanSharedViewModel
import shared.ObneVanViewModel

@Suppress("ClassName")
private class ObneVanOverviewLambda3(
    private val sharedViewModel: ObneVanSharedViewModel,
    private val viewModel: ObneVanViewModel,
    private val activity: ObneVanActivity,
    private val obneVanChangedUiState: State<ObneVanChangedUiState>,
) : () -> Unit {

    override fun invoke() {
        when {
            // Either condition is enough. For example, CREATE with changed false still sets the
            // flag, while UPDATE with changed false falls through to finish().
            sharedViewModel.operation == ObneVanOperation.CREATE || obneVanChangedUiState.value.changed -> {
                // Only the UI state flag is set here, and the activity is not finished.
                viewModel.uiState.update { it.copy(finishPersonalNumber = true) }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
