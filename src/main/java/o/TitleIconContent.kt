package o

import androidx.compose.runtime.Composer

/**
 * Defers a TitleIcon call; the OR with 1 forces that call to recompose when it is invoked.
 */
class TitleIconContent(
    private val title: Int,
    private val drawable: Int,
    private val contentDescription: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, description: Int) {
        TitleIcon(
            title,
            drawable,
            contentDescription,
            composer,
            changedFlags or 1
        )
    }
}
