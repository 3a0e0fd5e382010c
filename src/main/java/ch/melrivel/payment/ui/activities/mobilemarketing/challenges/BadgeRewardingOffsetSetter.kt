package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.geometry.Offset

import common.BadgeRewardingViewModel

/**
 * Stores the measured rectangle offset in [badgeRewardingViewModel].
 *
 * @property badgeRewardingViewModel view model for the badge rewarding process.
 */
internal class BadgeRewardingOffsetSetter(private val badgeRewardingViewModel: BadgeRewardingViewModel) : (Float, Float) -> Unit {

    /**
     * Must run before CenterBadgeOffsets, which subtracts the icon offset from this value.
     */
    override fun invoke(offsetX: Float, offsetY: Float) {
        badgeRewardingViewModel.rectangleOffset = Offset(offsetX, offsetY)
    }
}
