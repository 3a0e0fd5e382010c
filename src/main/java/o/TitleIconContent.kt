package o

import androidx.compose.runtime.Composable

/**
 * Defers a section title with its icon (SectionTitleWithIcon) with the captured arguments.
 */
class TitleIconContent(
    private val title: Int,
    private val drawable: Int,
    private val contentDescription: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionTitleWithIcon(
            title,
            drawable,
            contentDescription
        )
    }
}
