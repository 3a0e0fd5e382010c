/*
 * Holds marketplace message data. messageType and contentId have no defaults, so decoding JSON
 * that lacks either fails, while the other six fields fall back to null. Moshi has no built-in
 * adapters for UUID, BigDecimal or LocalDate, so the Moshi instance must have them registered.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MarketplaceMessageDataFromSASInfo(
        @Json(name = "messageType")
        val messageType: SASMessageTypeInfo,
        @Json(name = "contentId")
        val contentId: UUID,
        @Json(name = "messageTypeId")
        val messageTypeId: String? = null,
        @Json(name = "messageStatus")
        val messageStatus: SASMessageStatusInfo? = null,
        @Json(name = "individualDiscount")
        val individualDiscount: BigDecimal? = null,
        @Json(name = "messageValidDate")
        val messageValidDate: LocalDate? = null,
        @Json(name = "stampTotalRequired")
        val stampTotalRequired: Int? = null,
        @Json(name = "variablePlaceHolders")
        val variablePlaceHolders: VariablePlaceHoldersInfo? = null)
