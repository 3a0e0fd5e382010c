package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.geometry.Offset

import common.BadgeRewardingViewModel

/**
 * Stores the measured icon offset in [badgeRewardingViewModel].
 *
 * @property badgeRewardingViewModel view model for the badge rewarding process.
 */
internal class SecondOffsetSetter(private val badgeRewardingViewModel: BadgeRewardingViewModel) : (Float, Float) -> Unit {

    /**
     * Stored as iconOffset; CenterBadgeOffsets subtracts it from the rectangle offset.
     */
    override fun invoke(offsetX: Float, offsetY: Float) {
        badgeRewardingViewModel.iconOffset = Offset(offsetX, offsetY)
    }
}
