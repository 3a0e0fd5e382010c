/*
 * Back handler for the registration screen: clears the payment error, then pops one navigation
 * entry.
 */
package ch.melrivel.payment.ui.activities.payment.flow

private class PayLaterRegistrationBackAction(private val activity: PaymentActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.paymentViewModel.clearError()
        activity.navController.popBackStack()
    }
}
