/*
 * Clears isNewObneVan in the overview state through an atomic update, leaving every other field as
 * copied.
 */
package ch.melrivel.payment.ui.activities.obnevan

import kotlinx.coroutines.flow.update
import o.ContentView as ObneVanOverviewViewModel

internal class ObneVanOverviewDismissCreated(private val viewModel: ObneVanOverviewViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.mutableState.update {
        it.copy(isNewObneVan = false)
    }
}
