package ch.melrivel.payment.ui.activities.payment.flow

import ch.melrivel.payment.R

private class PayLaterRegistrationShowError(private val activity: PaymentActivity) :
    Function0<Unit> {
    /**
     * Error handler: shows the processing error message through the payment view model, then
     * leaves the pay-later flow.
     */
    override fun invoke() {
        activity.paymentViewModel.showError(R.string.bnplService_payLater_processingError)
        activity.exitPayLater()
    }
}
