/*
 * Keeps one row's title, value and strikethrough flag so invoking it redraws that row.
 */
package o

import androidx.compose.runtime.Composable

/**
 * 重组回调：重新调用标题/数值行
 */
class ItemTitleValueLambda(
    private val title: String,
    private val value: String,
    private val strikethrough: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same stored arguments are reused on every invocation.
        PaymentDetailsViews.titleValueRow(title, value, strikethrough)
    }
}
