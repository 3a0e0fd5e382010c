/*
 * Stores a merchant name and renders it via PaymentDetailsViews.merchantNameText whenever invoked.
 */
package o

import androidx.compose.runtime.Composable

/**
 * 重组回调：重新调用商户名称
 */
class MerchantNameLambda(
    private val merchantName: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentDetailsViews.merchantNameText(merchantName)
    }
}
