package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import o.ChallengeItem
import o.ChallengeItemFactory
import o.ChallengesOverviewViewModel

internal class DestinationOverviewLambda2(
    private val activity: ChallengesActivity,
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : (ChallengeItem) -> Unit {

    override fun invoke(item: ChallengeItem) {
        activity.analyticsService.trackEvent("badgeItem", "/challengesOverview")
        activity.analyticsService.trackScreen("/badgeDetail")

        val stateFlow = challengesOverviewViewModel.state
        // Retries until no other writer changed the state between read and write, so a concurrent
        // update is never lost; the copy is rebuilt from the fresh value each pass.
        do {
            val old = stateFlow.value
            val updated = old.copy(
                selectedItem = ChallengeItemFactory.create(
                    item.id,
                    item.title,
                    if (item.isActive) item.activeDescription else null,
                    if (item.isActive) (item.activeLabel ?: "") else (item.inactiveLabel ?: ""),
                    item.isActive
                )
            )
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
