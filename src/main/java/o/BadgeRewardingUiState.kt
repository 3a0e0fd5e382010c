/*
 * Immutable state for the badge rewarding animation: an offset starting at zero and a square badge
 * size of Extension.badgeSize.
 */
package o

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

data class BadgeRewardingUiState(
    val animationOffset: Offset = Offset(0f, 0f),
    val badgeSize: DpSize = DpSize(Extension.badgeSize, Extension.badgeSize),
    private val targetBadgeSize: DpSize = DpSize(Dp(0f), Dp(0f)),
)
