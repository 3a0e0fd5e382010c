package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.BadgeItem
import common.BadgeMapper
import common.MyBadgesViewModel
import kotlinx.coroutines.flow.update

/**
 * Logs a tap on a badge of the “My badges” screen and puts the details of the tapped badge
 * into the state of [badgesViewModel].
 *
 * @param activity [ChallengesActivity] whose analytics service records the tap.
 * @param badgesViewModel [MyBadgesViewModel] whose state receives the badge details.
 */
internal class MyBadgesCallback(
    private val activity: ChallengesActivity,
    private val badgesViewModel: MyBadgesViewModel
) : (BadgeItem) -> Unit {

    /**
     * Called by MyBadgesScreen for each badge tap; the parameter is the tapped badge, not a
     * callback.
     */
    override fun invoke(callback: BadgeItem) {
        // The tap is logged as an event on "/myBadges" before the detail screen view is logged, so
        // both reach analytics in that order.
        with(activity.analyticsService) {
            trackEvent("badgeItem", "/myBadges")
            trackScreen("/badgeDetail")
        }
        // update retries the lambda if the state changes concurrently, so the copy must stay free
        // of side effects.
        badgesViewModel.mutableUiState.update {
            it.copy(
                myBadgeDetail = BadgeMapper.map(
                    title = callback.title,
                    subtitle = callback.subtitle,
                    descriptionTitle = if (callback.isActive) callback.descriptionTitle else null,
                    description = if (callback.isActive) {
                        // A null text becomes an empty string; a locked badge shows its locked
                        // text and no description title.
                        callback.description ?: ""
                    } else {
                        callback.descriptionLocked ?: ""
                    },
                    isActive = callback.isActive
                )
            )
        }
    }
}
