package ch.melrivel.payment.ui.activities.payment.flow

import androidx.compose.runtime.Composable
import common.PaymentViewModel

/**
 * Composable wrapper that renders the payment activity screen with the given view model; the
 * stored changed value is never passed on.
 */
private class PaymentActivityScreenContent(
    private val activity: PaymentActivity,
    private val viewModel: PaymentViewModel,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.PaymentActivityScreen(
            viewModel,
        )
    }
}
