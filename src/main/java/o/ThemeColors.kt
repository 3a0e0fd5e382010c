package o

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the current theme.
 */
object ThemeColors {
    /** Colour of body text on the background. */
    @Composable
    fun textColor(): Color = MaterialTheme.colors.onBackground
}
