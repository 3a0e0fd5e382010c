package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import o.ChallengesOverviewViewModel

internal class DestinationOverviewLambda6(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Retries the compareAndSet so only isRefreshing changes and other fields keep their
        // latest values.
        do {
            val old = stateFlow.value
            val updated = old.copy(isRefreshing = false)
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
