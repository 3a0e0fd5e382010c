/*
 * Sets confirmDelete to request the delete confirmation; ObneVanOverviewDismissDelete and
 * ObneVanOverviewCreateClick clear it again.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import o.ContentView as ObneVanOverviewViewModel

internal class ObneVanOverviewShowDelete(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.mutableState.update {
        it.copy(confirmDelete = true)
    }
}
