/*
 * Pairs a license plate string with a vehicle type; both are required and non-null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfo(
  @Json(name = "licensePlateNumber")
  val licensePlateNumber: String,
  @Json(name = "type")
  val type: VehicleTypeInfo
)
