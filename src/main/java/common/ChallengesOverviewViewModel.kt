/*
 * Loads the challenges overview once, when the view model is created, and publishes it through one
 * state flow that starts in the loading state. On success the init coroutine turns each challenge
 * list into Challenge values tagged with their type and each badge into a BadgeUi, then clears
 * loading. On failure it stores the error and clears loading, leaving the lists as they were.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.business.challenges.ChallengeType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.BadgeUi
import o.Challenge
import o.ChallengeBadgeDetail
import o.ChallengesOverviewUiState
import retrofit2.HttpException

/**
 * The challenges overview: the customer's ongoing, upcoming and latest past challenges and latest
 * badges from the scheme backend (messages/challenges/overview), and the badge detail shown.
 */
class ChallengesOverviewViewModel @Inject constructor(
    private val service: SmartphoneNetworkService,
) : ViewModel() {

    val state = MutableStateFlow(ChallengesOverviewUiState(loading = true))

    init {
        viewModelScope.launch {
            // A thrown exception, such as a failed connection, is caught here, so it reaches the
            // error branch below.
            val response = runCatching { service.getChallengesOverview(NUMBER_OF_PAST_CHALLENGES, NUMBER_OF_BADGES) }
            // An unsuccessful HTTP status and a successful response without a body both leave
            // overview null.
            val overview = response.getOrNull()?.takeIf { it.isSuccessful }?.body()
            if (overview == null) {
                // The request either threw, or returned a response that was unsuccessful or had no
                // body; in that case an HttpException is built from the response. getOrThrow
                // cannot throw here, because exceptionOrNull is null only when the call succeeded.
                val error = response.exceptionOrNull() ?: HttpException(response.getOrThrow())
                state.update { it.copy(loading = false, error = error) }
                return@launch
            }
            state.update { old ->
                old.copy(
                    totalNumberOfPastChallenges = overview.totalNumberOfPastChallenges,
                    totalNumberOfBadges = overview.totalNumberOfBadges,
                    ongoingChallenges = overview.ongoingChallenges.map { Challenge.of(it, ChallengeType.Ongoing) },
                    upcomingChallenges = overview.upcomingChallenges.map { Challenge.of(it, ChallengeType.Upcoming) },
                    pastChallenges = overview.pastChallenges.map { Challenge.of(it, ChallengeType.Past) },
                    badges = overview.badges.map {
                        BadgeUi(it.contentId, it.title, it.badgeImageUrl, it.rewardDescriptionHtml, it.rewardingHeadline, it.description, false)
                    },
                    loading = false,
                )
            }
        }
    }

    /** Closes the badge detail. */
    fun clear() {
        // Clears the badge detail by setting an empty ChallengeBadgeDetail, not null, and leaves
        // the loaded lists untouched.
        state.update { it.copy(badgeDetail = ChallengeBadgeDetail()) }
    }

    private companion object {
        /** The overview shows one row of badges and of past challenges; "show all" opens the rest. */
        const val NUMBER_OF_BADGES = 4
        const val NUMBER_OF_PAST_CHALLENGES = 4
    }
}
