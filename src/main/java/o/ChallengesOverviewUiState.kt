/*
 * Holds the state of a challenges overview screen: challenge and badge counts, challenge lists by
 * period, badges with one badge detail, and loading, error and collection flags. With all defaults
 * it is empty and not loading.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

data class ChallengesOverviewUiState(
    val totalNumberOfPastChallenges: Int = 0,
    val totalNumberOfBadges: Int = 0,
    val ongoingChallenges: List<Challenge>? = null,
    val upcomingChallenges: List<Challenge> = emptyList(),
    val pastChallenges: List<Challenge> = emptyList(),
    val badges: List<BadgeUi> = emptyList(),
    val badgeDetail: ChallengeBadgeDetail = ChallengeBadgeDetail(),
    val loading: Boolean = false,
    val error: Throwable? = null,
    val errorResponseInfo: ErrorResponseInfo? = null,
    val isCollectionStarted: Boolean = false,
    val isCollectionFinished: Boolean = false
) {

    fun hasEarnedBadge(): Boolean {
        // True once any badge is rewarded. False for an empty list.
        return badges.any { it.rewarded }
    }

}
