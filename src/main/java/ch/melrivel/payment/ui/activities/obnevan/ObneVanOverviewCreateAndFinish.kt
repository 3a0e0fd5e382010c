package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlinx.coroutines.flow.update
import o.ContentView as SharedObneVanViewModel

/**
 * Completion callback of the deletion: a MELRIVEL ID is to be created anew, then the activity closes.
 */
internal class ObneVanOverviewCreateAndFinish(
    private val sharedViewModel: SharedObneVanViewModel,
    private val activity: ObneVanActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Set before finishing so the operation is recorded before the activity closes.
        sharedViewModel.mutableState.update { it.copy(operation = ObneVanOperation.CREATE) }
        activity.finish()
    }
}
