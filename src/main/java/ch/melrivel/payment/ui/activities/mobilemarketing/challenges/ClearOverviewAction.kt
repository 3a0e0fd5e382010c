package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel

/**
 * Calls [ChallengesOverviewViewModel.clear] on [challengesOverviewViewModel].
 *
 * @property challengesOverviewViewModel view model for the challenges overview.
 */
internal class ClearOverviewAction(private val challengesOverviewViewModel: ChallengesOverviewViewModel) : () -> Unit {

    /**
     * Clears the overview view model; what is cleared depends on its own clear.
     */
    override fun invoke() {
        challengesOverviewViewModel.clear()
    }
}
