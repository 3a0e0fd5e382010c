/*
 * Response with an optional challenge that stays null when the key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetChallengeResponseInfo(
  @Json(name = "challenge") public val challenge: ChallengeInfo? = null,
)
