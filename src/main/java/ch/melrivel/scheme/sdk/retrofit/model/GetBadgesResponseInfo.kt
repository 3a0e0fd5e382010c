/*
 * Response body holding the list of badges, read and written under the name badges.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetBadgesResponseInfo(
  @Json(name = "badges") public val badges: List<BadgeInfo>,
)
