package o

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation levels of the design system.
 */
data class Elevation(
    val default: Dp = 0.dp,
    val extraSmall: Dp = 2.dp,
    private val small: Dp = 4.dp,
)
