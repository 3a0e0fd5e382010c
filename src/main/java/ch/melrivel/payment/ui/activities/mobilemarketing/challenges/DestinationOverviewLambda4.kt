package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import o.ChallengeItem
import o.ChallengesOverviewViewModel

internal class DestinationOverviewLambda4(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        // Retries on contention; page and items come from the same snapshot, so page 3 always
        // becomes 4 once.
        do {
            val old = stateFlow.value
            val updated = old.copy(
                page = old.page + 1,
                items = old.items.map { ChallengeItem.snapshot(it) }
            )
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
