package ch.melrivel.payment.ui.activities.payment.flow

/**
 * Dismisses the summary error: clears the payment error, then leaves the pay-later flow.
 */
private class PayLaterSummaryDismissError(private val activity: PaymentActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.paymentViewModel.clearError()
        activity.exitPayLater()
    }
}
