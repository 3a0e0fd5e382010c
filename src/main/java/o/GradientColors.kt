/*
 * Two fixed two-stop ARGB color lists, a neutral grey pair and an accent pair, exposed statically
 * for Java callers.
 */
package o

import androidx.compose.ui.graphics.Color

object GradientColors {
    @JvmStatic
    val neutralColors: List<Color> = listOf(
        Color(0xFFF5F5F5),
        Color(0xFFBFBFBF)
    )

    @JvmStatic
    val accentColors: List<Color> = listOf(
        Color(0xFFFE9B76),
        Color(0xFFF24B68)
    )
}
