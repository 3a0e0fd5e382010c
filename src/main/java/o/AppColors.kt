/*
 * Reads both colours from the Material theme in scope at each call.
 */
package o

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's colours the challenges' screens read. */
object AppColors {
    /**
     * The onBackground colour with its alpha set to 0.6, its hue unchanged.
     */
    @Composable
    fun secondaryTextColor(): Color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f)

    @Composable
    fun backgroundColor(): Color = MaterialTheme.colors.background
}
