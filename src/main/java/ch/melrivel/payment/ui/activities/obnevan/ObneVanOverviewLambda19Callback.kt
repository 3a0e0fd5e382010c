/*
 * Marks the shared form as unchanged by replacing the shared state with
 * ObneVanChangedUiState.of(false). ObneVanOverviewLambda19 hands this callback to submit.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import shared.ObneVanChangedUiState
import shared.ObneVanSharedViewModel

@Suppress("ClassName")
internal class ObneVanOverviewLambda19Callback(
    private val sharedViewModel: ObneVanSharedViewModel,
) : () -> Unit {
    override fun invoke() {
        sharedViewModel.state.update { ObneVanChangedUiState.of(false) }
    }
}
