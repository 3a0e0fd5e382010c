package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Defers a section field's main content (SectionFieldMainContent: its label is the hint, the
 * asterisk marks a required field) with the captured arguments.
 */
class FieldContent(
    private val modifier: Modifier,
    private val startIcon: Int?,
    private val text: String,
    private val label: Int?,
    private val showMandatoryAsterisk: Boolean,
    private val isEditable: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionFieldMainContent(
            modifier,
            startIcon,
            text,
            label,
            showMandatoryAsterisk,
            isEditable
        )
    }
}
