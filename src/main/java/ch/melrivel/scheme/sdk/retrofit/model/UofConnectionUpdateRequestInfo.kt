/*
 * Holds an update request whose one field, preferredFinancialAccountId, defaults to null when
 * omitted.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UofConnectionUpdateRequestInfo(
  @Json(name = "preferredFinancialAccountId")
  val preferredFinancialAccountId: String? = null
)
