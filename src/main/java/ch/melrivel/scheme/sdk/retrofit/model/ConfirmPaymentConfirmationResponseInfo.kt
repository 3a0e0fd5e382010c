/*
 * Holds the confirmation part of a confirm-payment response: the remaining and confirmed amounts,
 * each with its own currency string, plus a partial flag and a UUID.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.UUID

/**
 * Every property defaults to null, so any key may be absent.
 */
@JsonClass(generateAdapter = true)
data class ConfirmPaymentConfirmationResponseInfo(
	@Json(name = "uuid")
	val uuid: UUID? = null,
	@Json(name = "remainingAmount")
	val remainingAmount: BigDecimal? = null,
	@Json(name = "remainingAmountCurrency")
	val remainingAmountCurrency: String? = null,
	@Json(name = "confirmedAmount")
	val confirmedAmount: BigDecimal? = null,
	@Json(name = "confirmedAmountCurrency")
	val confirmedAmountCurrency: String? = null,
	@Json(name = "isPartial")
	val isPartial: Boolean? = null,
)
