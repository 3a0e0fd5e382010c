package o

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * 重组回调：重新调用标题/数值行
 */
class ItemTitleValueLambda(
    private val title: String,
    private val value: String,
    private val strikethrough: Boolean,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Any?>(2), BiCallback<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer or the cast throws; p2 is unused. The result is always
     * VoidResult.INSTANCE.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // changed gets bit 1 set; defaults is passed through unchanged.
        PaymentDetailsViews.titleValueRow(
            title, value, strikethrough, p1 as Composer, changed or 1, defaults
        )
        return VoidResult.INSTANCE
    }
}
