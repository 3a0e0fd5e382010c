/*
 * Holds optional wallet message fields. Every property is nullable and defaults to null, so any
 * subset may appear in JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WalletMessageDataFromSASAllOfInfo(
  @Json(name = "messageId")
  val messageId: String? = null,
  @Json(name = "messageActivationDate")
  val messageActivationDate: LocalDate? = null,
  @Json(name = "stampCurrent")
  val stampCurrent: Int? = null,
  @Json(name = "externalMessageId")
  val externalMessageId: String? = null
)
