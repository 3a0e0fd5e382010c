/*
 * Marks the overview state's collection as started, retrying compareAndSet against the latest
 * snapshot so other fields are left as they currently stand.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel

internal class DestinationOverviewLambda3(
    private val challengesOverviewViewModel: ChallengesOverviewViewModel
) : () -> Unit {

    override fun invoke() {
        val stateFlow = challengesOverviewViewModel.state
        do {
            val old = stateFlow.value
            val updated = old.copy(isCollectionStarted = true)
        } while (!stateFlow.compareAndSet(old, updated))
    }
}
