package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize

import common.BadgeRewardingViewModel
import kotlinx.coroutines.flow.update

/**
 * Resets the badge state to the zero offset and the default badge size.
 *
 * @property badgeRewardingViewModel view model for the badge rewarding process.
 */
internal class ResetBadgeState(private val badgeRewardingViewModel: BadgeRewardingViewModel) : () -> Unit {

    /**
     * Returns the badge to its starting state: zero offset and an Extra by Extra size, so the
     * centring shift becomes zero.
     */
    override fun invoke() {
        // Two separate updates let observers see the zero offset with the old size in between.
        badgeRewardingViewModel.uiState.update { it.copy(animationOffset = Offset(0f, 0f)) }
        badgeRewardingViewModel.uiState.update {
            it.copy(badgeSize = DpSize(BadgeRewardingViewModel.Extra, BadgeRewardingViewModel.Extra))
        }
    }
}
