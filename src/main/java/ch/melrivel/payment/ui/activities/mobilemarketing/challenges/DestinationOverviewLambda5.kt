package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel

internal class DestinationOverviewLambda5(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Both flags change in one atomic swap, so no observer sees the collection finished while
        // it is still started.
        do {
            val old = stateFlow.value
            val updated = old.copy(isCollectionStarted = false, isCollectionFinished = true)
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
