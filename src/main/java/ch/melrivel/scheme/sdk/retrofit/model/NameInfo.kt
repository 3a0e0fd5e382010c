/*
 * Holds a name for JSON mapping: firstName is required, while lastName may be absent and is then
 * null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameInfo(
  /**
   * The first name
   */
  @Json(name = "firstName")
  val firstName: String,
  /**
   * The last name
   */
  @Json(name = "lastName")
  val lastName: String? = null
)
