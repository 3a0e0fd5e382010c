/*
 * Holds one merchant block of an order response as an immutable value that Moshi maps by the
 * listed JSON key names. The last two properties may be absent and then default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

/**
 * With generateAdapter set, Moshi uses OrderMerchantResponseInfoJsonAdapter rather than
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class OrderMerchantResponseInfo(
  @Json(name = "merchantName") val merchantName: String,
  @Json(name = "merchantUuid") val merchantUuid: UUID,
  @Json(name = "merchantCategoryCode") val merchantCategoryCode: String,
  @Json(name = "merchantCountryCode") val merchantCountryCode: String,
  @Json(name = "merchantTransactionReference") val merchantTransactionReference: String,
  @Json(name = "merchantConfirmationValidUntil") val merchantConfirmationValidUntil: OffsetDateTime,
  @Json(name = "ctlCreTs") val ctlCreTs: OffsetDateTime,
  @Json(name = "merchantBranchName") val merchantBranchName: String? = null,
  @Json(name = "acquirerTransactionReference") val acquirerTransactionReference: String? = null,
)
