package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.unit.DpSize

import common.BadgeRewardingViewModel

/**
 * Stores the measured badge size in [badgeRewardingViewModel].
 *
 * @property badgeRewardingViewModel view model for the badge rewarding process.
 */
internal class BadgeSizeSetter(private val badgeRewardingViewModel: BadgeRewardingViewModel) : (DpSize) -> Unit {

    /**
     * Only stored; nothing is published until CenterBadgeOffsets runs.
     */
    override fun invoke(size: DpSize) {
        badgeRewardingViewModel.badgeSize = size
    }
}
