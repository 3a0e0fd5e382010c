/*
 * Immutable snapshot of the payment screen's state, where every field defaults to null or false.
 */
package o

import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

data class PaymentUiState(
    val paymentResultWithIcon: PaymentResultWithIcon? = null,
    val showAdditionalAuthenticationRequiredScreen: Boolean = false,
    val paymentConfirmed: Boolean = false,
    val paymentInfo: PaymentInfo? = null,
    val savings: Savings? = null,
    val closeScreenResult: CloseResult? = null,
    val showCancellationImpossibleDialog: Boolean = false,
    val showCancellationFailedWithRetryDialog: Boolean = false,
    val isPrepaidEnabled: Boolean = false
) {
    /**
     * Yields true when the result, its icon wrapper or the icon is null; otherwise
     * IconVisibility.isVisible decides, with false as its second argument.
     */
    fun checkIconVisibility() =
        paymentResultWithIcon?.iconWrapper?.icon?.let {
            IconVisibility.isVisible(
                it,
                false
            )
        } ?: true
}
