package o

import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold

/**
 * The automatic approval screen: the limit above which a payment needs the user's confirmation,
 * picked from fixed amounts, never, always or a custom amount entered in a dialog.
 */
interface ThresholdContract {

    interface ThresholdView {
        fun showThreshold(threshold: PaymentConfirmThreshold)

        fun showCustomDialog()

        fun showError(message: String)

        fun disableThreshold(threshold: PaymentConfirmThreshold)
    }

    interface ThresholdPresenter {
        fun attachView(view: ThresholdView)

        fun onThresholdSelected(threshold: PaymentConfirmThreshold)

        fun onCustomValueEntered(value: String)
    }
}
