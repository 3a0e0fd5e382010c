package o

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * 重组回调：重新调用商户名称
 */
class MerchantNameLambda(
    private val merchantName: String,
    private val changed: Int
) : Lambda<Any?>(2), BiCallback<Any?, Any?, Any?> {
    /**
     * Casts p1 to Composer and ignores p2; changed is passed with its low bit set to 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        PaymentDetailsViews.merchantNameText(
            merchantName, p1 as Composer, changed or 1
        )
        return VoidResult.INSTANCE
    }
}
