/*
 * Pairs a content reference string with its source type, and Moshi generates the JSON adapter for
 * it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReferenceInfo(

  @Json(name = "reference") val reference: String,
  @Json(name = "source") val source: ContentReferenceSourceTypeInfo)
