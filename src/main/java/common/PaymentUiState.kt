package common

import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult
import java.math.BigDecimal

/**
 * What the payment screen shows: the payment (null until its details arrive), the buttons it
 * offers and, once set, the result the screen closes with.
 */
data class PaymentUiState(
    val paymentInfo: PaymentInfoUiState? = null,
    val buttons: PaymentButtons = PaymentButtons.NoButtons,
    val closeResult: CloseResult? = null,
) {
    /**
     * The progress indicator shows while no details are known or the payment is still in progress.
     */
    fun isProgressVisible(): Boolean = when (paymentInfo?.details?.confirmationType) {
        null,
        ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING_INIT,
        ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING -> true
        else -> false
    }
}

data class PaymentInfoUiState(
    val details: PaymentDetailsUiState? = null,
)

data class PaymentDetailsUiState(
    val confirmationType: ConfirmationType,
    val amount: BigDecimal?,
    val payLaterRegistrationRequired: Boolean,
)
