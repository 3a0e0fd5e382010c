package o

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The first MELRIVEL ID tutorial page's text slot. The page's text is nowhere in the tree, so the slot
 * places only the modifier it is given (below the title, where the animation follows it).
 */
internal object TutorialIntroScreenLambdas {
    fun content(): @Composable (Modifier) -> Unit = { Spacer(it) }
}
