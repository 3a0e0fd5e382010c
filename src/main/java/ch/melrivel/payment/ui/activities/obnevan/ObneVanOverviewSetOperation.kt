package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlin.jvm.functions.Function2
import app.SharedObneVanViewModel
import app.ObneVan

/**
 * Records the selected id and the requested operation on the shared view model for use after this
 * screen.
 */
internal class ObneVanOverviewSetOperation(private val sharedViewModel: SharedObneVanViewModel) : Function2<ObneVan, ObneVanOperation, Unit> {
    override fun invoke(obneVan: ObneVan, operation: ObneVanOperation) {
        // Both fields are written together, id first, so the pair describes one request.
        sharedViewModel.obneVan = obneVan
        sharedViewModel.operation = operation
    }
}
