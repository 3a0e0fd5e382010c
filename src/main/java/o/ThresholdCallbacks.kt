/*
 * Contract for a payment confirmation threshold screen: the presenter takes its view, typed values
 * and a chosen PaymentConfirmThreshold, while the view shows, sets or resets the threshold and the
 * value.
 */
package o

import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold
import common.Mvp

interface ThresholdCallbacks {

    interface Presenter : Mvp.Presenter {
        fun onValueChanged(value: String)

        fun onThresholdSelected(threshold: PaymentConfirmThreshold)

        fun attachView(view: View)
    }

    interface View : Mvp.View, Screen.View {

        fun showThreshold(threshold: PaymentConfirmThreshold)

        fun showValue(value: String)

        fun reset()

        fun setThreshold(threshold: PaymentConfirmThreshold)
    }

}
