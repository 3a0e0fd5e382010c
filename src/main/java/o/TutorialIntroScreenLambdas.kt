package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The first MELRIVEL ID tutorial page's text slot. The page's text is nowhere in the tree, so the slot
 * places nothing.
 */
internal object TutorialIntroScreenLambdas {
    fun content(): @Composable (Modifier) -> Unit = {}
}
