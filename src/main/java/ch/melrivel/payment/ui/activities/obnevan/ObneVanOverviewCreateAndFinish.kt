package ch.melrivel.payment.ui.activities.obnevan

import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlin.jvm.functions.Function0
import app.SharedObneVanViewModel

/**
 * Completion callback for creation: marks the operation as create, then closes the activity.
 */
internal class ObneVanOverviewCreateAndFinish(
    private val sharedViewModel: SharedObneVanViewModel,
    private val activity: ObneVanActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Set before finishing so the operation is recorded before the activity closes.
        sharedViewModel.operation = ObneVanOperation.CREATE
        activity.finish()
    }
}
