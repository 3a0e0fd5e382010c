package ch.melrivel.payment.ui.activities.payment.flow

import androidx.navigation.NavHostController

/**
 * Pops the top entry of the given navigation controller's back stack when invoked.
 */
private class PayLaterSummaryPopBack(
    private val receiver: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
