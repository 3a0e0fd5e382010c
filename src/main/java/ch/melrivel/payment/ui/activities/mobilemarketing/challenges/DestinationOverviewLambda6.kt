package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel

internal class DestinationOverviewLambda6(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Retries the compareAndSet so only isCollectionFinished changes and other fields keep their
        // latest values.
        do {
            val old = stateFlow.value
            val updated = old.copy(isCollectionFinished = false)
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
