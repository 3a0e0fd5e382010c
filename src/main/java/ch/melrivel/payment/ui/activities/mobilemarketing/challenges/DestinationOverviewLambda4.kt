package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel
import o.BadgeUi

internal class DestinationOverviewLambda4(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Retries on contention; the count and the badges come from the same snapshot, so a
        // count of 3 always becomes 4 once.
        do {
            val old = stateFlow.value
            val updated = old.copy(
                totalNumberOfBadges = old.totalNumberOfBadges + 1,
                badges = old.badges.map { BadgeUi.copyOf(it) }
            )
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
