package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update
import o.ContentView as SharedObneVanViewModel
import o.ObneVanForm as ObneVan

/**
 * Records the selected id and the requested operation on the shared view model for use after this
 * screen.
 */
internal class ObneVanOverviewSetOperation(private val sharedViewModel: SharedObneVanViewModel) : Function2<ObneVan, ObneVanOperation, Unit> {
    override fun invoke(obneVan: ObneVan, operation: ObneVanOperation) {
        // Both fields are written in one update, so the pair describes one request.
        sharedViewModel.mutableState.update { it.copy(form = obneVan, operation = operation) }
    }
}
