/*
 * Switches the shared operation to UPDATE and marks the shared state as unchanged.
 */
package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update
import shared.ObneVanChangedUiState
import shared.ObneVanSharedViewModel

@Suppress("ClassName")
internal class ObneVanOverviewLambda9Callback(
    private val sharedViewModel: ObneVanSharedViewModel,
) : () -> Unit {
    override fun invoke() {
        // Once the operation is UPDATE, ObneVanOverviewLambda3 no longer matches CREATE. Its
        // choice then rests only on the changed flag, which the next line sets to false.
        sharedViewModel.operation = ObneVanOperation.UPDATE
        sharedViewModel.state.update { ObneVanChangedUiState.of(false) }
    }
}
