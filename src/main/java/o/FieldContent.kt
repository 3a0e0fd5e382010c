package o

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Defers a LabelledRow call; the OR with 1 forces recomposition, and defaultFlags passes through
 * unchanged to mark which defaults apply.
 */
class FieldContent(
    private val modifier: Modifier,
    private val startIcon: Int?,
    private val text: String,
    private val label: Int?,
    private val showMandatoryAsterisk: Boolean,
    private val isEditable: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, description: Int) {
        LabelledRow(
            modifier,
            startIcon,
            text,
            label,
            showMandatoryAsterisk,
            isEditable,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
