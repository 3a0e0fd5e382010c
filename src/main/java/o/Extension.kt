package o

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the challenge screens' badge animation.
 */
object Extension {
    /** The full size of a rewarded badge, where its animation starts. */
    val badgeSize: Dp = 160.dp
}
