package app

import androidx.compose.ui.text.TextLayoutResult

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.IntRef

// Stores the first baseline of the badge count text.
internal class BadgeTextLayoutListener(
    private val textHeight: IntRef
) : Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {
    /**
     * Runs on every text layout pass, overwriting the shared holder with the latest baseline,
     * truncated to whole pixels.
     */
    override fun invoke(it: TextLayoutResult) {
        textHeight.element = it.firstBaseline.toInt()
    }
}
