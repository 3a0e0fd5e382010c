package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Defers a section field's end icon (SectionFieldEndIcon) with the captured arguments.
 */
class IconContent(
    private val modifier: Modifier,
    private val drawableId: Int,
    private val contentDescription: Int?,
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionFieldEndIcon(
            modifier,
            drawableId,
            contentDescription,
            tint
        )
    }
}
