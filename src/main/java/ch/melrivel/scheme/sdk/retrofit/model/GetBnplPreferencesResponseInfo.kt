/*
 * Response carrying required bnpl preferences plus two optional links that default to null when
 * absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetBnplPreferencesResponseInfo(
  @Json(name = "bnplPreferences") public val bnplPreferences: BnplPreferencesInfo,
  @Json(name = "bnplPortalLink") public val bnplPortalLink: String? = null,
  @Json(name = "activateUofLink") public val activateUofLink: String? = null,
)
