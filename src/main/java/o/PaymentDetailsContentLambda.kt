package o

import androidx.compose.runtime.Composable
import kotlin.Function0 as Callback

/**
 * 重组回调：重新调用支付详情内容
 */
internal class PaymentDetailsContentLambda(
    private val paymentDetails: PaymentDetails,
    private val onUOFLearnMoreClicked: Callback<Unit>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentDetailsViews.paymentDetailsSection(paymentDetails, onUOFLearnMoreClicked)
    }
}
