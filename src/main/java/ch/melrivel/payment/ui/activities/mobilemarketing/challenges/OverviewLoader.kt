package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import common.ChallengesOverviewViewModel
import common.ChallengesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Applies the challenge update held by [sharedViewModel] to the matching challenges in the
 * state of [challengesOverviewViewModel].
 *
 * @property challengesOverviewViewModel view model for the challenges overview.
 * @param sharedViewModel view model holding the latest challenge update.
 */
internal class OverviewLoader(
    private val sharedViewModel: ChallengesViewModel,
    private val challengesOverviewViewModel: ChallengesOverviewViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope receiver is unused; the update runs synchronously on the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the current value is read once, so later updates need another invocation.
        val challengeUpdate = sharedViewModel.state.value
        // An empty id means there is no pending update, and the overview is left untouched.
        if (challengeUpdate.challengeId.length > 0) {
            // Both lists are patched in one atomic update so they never disagree about a
            // challenge's status.
            challengesOverviewViewModel.state.update { state ->
                state.copy(
                    ongoingChallenges = state.ongoingChallenges?.map { challenge ->
                        if (challenge.messageId == challengeUpdate.challengeId) {
                            // Every challenge with a matching id gets the status, including
                            // duplicates.
                            challenge.copy(status = challengeUpdate.status)
                        } else {
                            challenge
                        }
                    },
                    upcomingChallenges = state.upcomingChallenges.map { challenge ->
                        if (challenge.messageId == challengeUpdate.challengeId) {
                            // Unlike the ongoing list, the upcoming one is non-null and always mapped.
                            challenge.copy(status = challengeUpdate.status)
                        } else {
                            challenge
                        }
                    }
                )
            }
        }
    }
}
