package o

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Defers an Icon call; the OR with 1 forces the call to recompose and not skip when it is invoked.
 */
class IconContent(
    private val modifier: Modifier,
    private val drawableId: Int,
    private val contentDescription: Int?,
    private val tint: Long,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, description: Int) {
        Icon(
            modifier,
            drawableId,
            contentDescription,
            tint,
            composer,
            changedFlags or 1
        )
    }
}
