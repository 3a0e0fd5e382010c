package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import o.ChallengesOverviewViewModel

internal class DestinationOverviewLambda5(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Both flags change in one atomic swap, so no observer sees refreshing true while hasMore
        // is still true.
        do {
            val old = stateFlow.value
            val updated = old.copy(hasMore = false, isRefreshing = true)
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
