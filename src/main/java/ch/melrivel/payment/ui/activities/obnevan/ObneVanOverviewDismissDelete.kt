/*
 * Hides the delete confirmation by clearing confirmDelete; ObneVanOverviewShowDelete sets it
 * again.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import o.ContentView as ObneVanOverviewViewModel

internal class ObneVanOverviewDismissDelete(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.mutableState.update {
        it.copy(confirmDelete = false)
    }
}
