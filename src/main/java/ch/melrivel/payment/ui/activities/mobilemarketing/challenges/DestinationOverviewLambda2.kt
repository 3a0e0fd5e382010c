/*
 * Handles a tap on a badge by logging a tap event and a badge-detail screen view, then putting
 * that badge into the overview state's badgeDetail. A compareAndSet retry loop applies the change
 * to the latest state snapshot, so fields changed concurrently are kept.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel
import o.BadgeUi
import o.ChallengeBadgeDetail

internal class DestinationOverviewLambda2(
    private val activity: ChallengesActivity,
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : (BadgeUi) -> Unit {

    override fun invoke(item: BadgeUi) {
        activity.analyticsService.trackEvent("badgeItem", "/challengesOverview")
        activity.analyticsService.trackScreen("/badgeDetail")

        val stateFlow = challengesOverviewViewModel.state
        do {
            val old = stateFlow.value
            // A rewarded badge shows its headline and reward HTML, while others get no headline
            // and their plain description; a null text becomes an empty string.
            val updated = old.copy(
                badgeDetail = ChallengeBadgeDetail(
                    item.contentId,
                    item.title,
                    if (item.rewarded) item.rewardingHeadline else null,
                    if (item.rewarded) (item.rewardDescriptionHtml ?: "") else (item.description ?: ""),
                    item.rewarded
                )
            )
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
