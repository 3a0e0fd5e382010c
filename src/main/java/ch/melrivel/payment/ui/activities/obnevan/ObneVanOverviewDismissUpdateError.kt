/*
 * Clears the overview state's error by setting it to null through an atomic update of the flow.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import o.ContentView as ObneVanOverviewViewModel

internal class ObneVanOverviewDismissUpdateError(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.mutableState.update {
        it.copy(error = null)
    }
}
