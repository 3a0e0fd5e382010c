/*
 * Immutable model pairing a badge count with a list of latest badges, each tied to its JSON key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesSummaryInfo(
    @Json(name = "totalNumberOfBadges")
    val totalNumberOfBadges: Int,
    @Json(name = "latestBadges")
    val latestBadges: List<BadgeInfo>,
)
