/*
 * Captures payment details and a learn-more callback, redrawing the details section whenever
 * invoked.
 */
package o

import androidx.compose.runtime.Composable

/**
 * 重组回调：重新调用支付详情内容
 */
internal class PaymentDetailsContentLambda(
    private val paymentDetails: PaymentDetails,
    private val onUOFLearnMoreClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callback is forwarded as is, not called here.
        PaymentDetailsViews.paymentDetailsSection(paymentDetails, onUOFLearnMoreClicked)
    }
}
