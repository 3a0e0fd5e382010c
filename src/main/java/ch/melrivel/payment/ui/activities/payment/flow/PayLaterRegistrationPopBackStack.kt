package ch.melrivel.payment.ui.activities.payment.flow

/**
 * Pops the top navigation entry; the step handler calls it to leave registration.
 */
internal class PayLaterRegistrationPopBackStack(private val activity: PaymentActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.navController.popBackStack()
    }
}
