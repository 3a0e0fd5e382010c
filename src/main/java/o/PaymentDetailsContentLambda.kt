package o

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * 重组回调：重新调用支付详情内容
 */
class PaymentDetailsContentLambda(
    private val paymentDetails: PaymentDetails,
    private val onUOFLearnMoreClicked: Callback<VoidResult>,
    private val changed: Int
) : Lambda<Any?>(2), BiCallback<Any?, Any?, Any?> {
    /**
     * The first argument is always cast to Composer; p2 is ignored. Passing a non-Composer throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // ORing 1 into changed sets the lowest bit of the flags before the section is invoked
        // again.
        PaymentDetailsViews.paymentDetailsSection(
            paymentDetails, onUOFLearnMoreClicked, p1 as Composer, changed or 1
        )
        return VoidResult.INSTANCE
    }
}
