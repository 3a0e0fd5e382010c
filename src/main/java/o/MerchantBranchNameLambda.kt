package o

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * 重组回调：重新调用商户分店名称
 */
class MerchantBranchNameLambda(
    private val merchantBranchName: String,
    private val changed: Int
) : Lambda<Any?>(2), BiCallback<Any?, Any?, Any?> {
    /**
     * Re-invokes merchantBranchNameText with the captured name; p1 must be a Composer, p2 is
     * ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Low bit forced on in changed.
        PaymentDetailsViews.merchantBranchNameText(
            merchantBranchName, p1 as Composer, changed or 1
        )
        return VoidResult.INSTANCE
    }
}
