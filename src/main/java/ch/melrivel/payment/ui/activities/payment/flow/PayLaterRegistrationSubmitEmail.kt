/*
 * Submit handler: navigates to the pay-later summary route, then replaces the summary view model's
 * state with a submit-email result that holds the entered email and the amount.
 */
package ch.melrivel.payment.ui.activities.payment.flow

import app.PayLaterSummaryState
import app.PaymentRoutes
import java.math.BigDecimal

private class PayLaterRegistrationSubmitEmail(
    private val activity: PaymentActivity,
    private val amount: BigDecimal,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        val navController = activity.navController
        navController.navigate(route = PaymentRoutes.PayLater.Summary.ROUTE)
        val stateFlow = activity.payLaterSummaryViewModel.state
        // The loop retries until the compare succeeds, so whatever state the summary held is
        // overwritten regardless of its kind.
        while (!stateFlow.compareAndSet(
                stateFlow.value,
                PayLaterSummaryState.SubmitEmailResult(email, amount)
            )
        ) {
        }
    }
}
