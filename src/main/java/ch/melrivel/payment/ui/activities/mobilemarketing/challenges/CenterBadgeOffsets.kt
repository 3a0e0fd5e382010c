package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import common.BadgeRewardingViewModel
import kotlinx.coroutines.flow.update

/**
 * Computes the centring offset of the badge in pixels and moves the badge state to the
 * measured badge size and the centred position.
 *
 * @property badgeRewardingViewModel view model for the badge rewarding process.
 */
internal class CenterBadgeOffsets(private val badgeRewardingViewModel: BadgeRewardingViewModel) : (Density) -> Unit {

    /**
     * Requires badgeSize, rectangleOffset and iconOffset to be set first; otherwise stale values
     * are used.
     */
    override fun invoke(density: Density) {
        // centerBadge is Extra minus the badge size per axis, in pixels; e.g. Extra 100 px and
        // size 60×40 px give (40, 60).
        badgeRewardingViewModel.centerBadge = with(density) {
            Offset(BadgeRewardingViewModel.Extra.toPx(), BadgeRewardingViewModel.Extra.toPx()) -
                    Offset(badgeRewardingViewModel.badgeSize.width.toPx(), badgeRewardingViewModel.badgeSize.height.toPx())
        }
        // Size is published before offset, so observers may briefly see the new size at the old
        // offset.
        badgeRewardingViewModel.uiState.update { it.copy(badgeSize = badgeRewardingViewModel.badgeSize) }
        // Half the spare space centres the badge: with centerBadge (40, 60) the shift is (20, 30).
        val badgeOffset =
            badgeRewardingViewModel.rectangleOffset - badgeRewardingViewModel.iconOffset + badgeRewardingViewModel.centerBadge / 2f
        badgeRewardingViewModel.uiState.update { it.copy(animationOffset = badgeOffset) }
    }
}
