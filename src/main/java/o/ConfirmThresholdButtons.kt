/*
 * Maps each payment confirmation threshold to the id of its selection button, so a screen can find
 * the button that matches a stored setting.
 */
package o

import ch.melrivel.payment.R
import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold

public object ConfirmThresholdButtons {
    @JvmStatic
    public fun buttonIdFor(confirmThreshold: PaymentConfirmThreshold): Int {
        // Exhaustive over the enum: a new threshold constant fails to compile until it gets a
        // button here. ALWAYS maps to the Auto button.
        return when (confirmThreshold) {
            PaymentConfirmThreshold.NEVER -> R.id.buttonConfirmThresholdNever
            PaymentConfirmThreshold.ALWAYS -> R.id.buttonConfirmThresholdAuto
            PaymentConfirmThreshold.LEVEL_10 -> R.id.buttonConfirmThreshold10
            PaymentConfirmThreshold.LEVEL_20 -> R.id.buttonConfirmThreshold20
            PaymentConfirmThreshold.LEVEL_30 -> R.id.buttonConfirmThreshold30
            PaymentConfirmThreshold.LEVEL_40 -> R.id.buttonConfirmThreshold40
            PaymentConfirmThreshold.LEVEL_50 -> R.id.buttonConfirmThreshold50
            PaymentConfirmThreshold.CUSTOM -> R.id.buttonConfirmThresholdCustom
        }
    }
}
