/*
 * Immutable model of a challenges overview payload: two counts plus one badge list and three
 * challenge lists, each bound by @Json to its identically named JSON key, with Moshi asked to
 * build its adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesOverviewResponseInfo(
    @Json(name = "totalNumberOfPastChallenges")
    val totalNumberOfPastChallenges: Int,
    @Json(name = "totalNumberOfBadges")
    val totalNumberOfBadges: Int,
    @Json(name = "badges")
    val badges: List<BadgeInfo>,
    @Json(name = "ongoingChallenges")
    val ongoingChallenges: List<ChallengeInfo>,
    @Json(name = "upcomingChallenges")
    val upcomingChallenges: List<ChallengeInfo>,
    @Json(name = "pastChallenges")
    val pastChallenges: List<ChallengeInfo>,
)
