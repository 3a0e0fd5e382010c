/*
 * Stores a branch name and renders it through PaymentDetailsViews.merchantBranchNameText whenever
 * invoked as a composable.
 */
package o

import androidx.compose.runtime.Composable

/**
 * 重组回调：重新调用商户分店名称
 */
class MerchantBranchNameLambda(
    private val merchantBranchName: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentDetailsViews.merchantBranchNameText(merchantBranchName)
    }
}
