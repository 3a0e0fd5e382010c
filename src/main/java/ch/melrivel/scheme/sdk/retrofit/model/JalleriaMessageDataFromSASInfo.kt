/*
 * Describes one message record that arrives as JSON and is decoded by Moshi into an immutable
 * value. The generated adapter reads each property from the JSON key named in its @Json
 * annotation. Parsing needs a Moshi instance with adapters registered for UUID, BigDecimal and
 * LocalDate, because Moshi has no built-in support for these types.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

/**
 * With generated adapters, parsing fails with JsonDataException if messageType, contentId,
 * messageCreateDate or listId is missing or null. Any other key may be absent, and its property
 * then keeps the null default.
 */
@JsonClass(generateAdapter = true)
data class JalleriaMessageDataFromSASInfo(
    @Json(name = "messageType") val messageType: SASMessageTypeInfo,
    @Json(name = "contentId") val contentId: UUID,
    @Json(name = "messageCreateDate") val messageCreateDate: Long,
    @Json(name = "listId") val listId: String,
    @Json(name = "messageTypeId") val messageTypeId: String? = null,
    @Json(name = "messageStatus") val messageStatus: SASMessageStatusInfo? = null,
    @Json(
        name = "individualDiscount"
    ) val individualDiscount: BigDecimal? = null,
    @Json(name = "messageValidDate") val messageValidDate: LocalDate? = null,
    @Json(name = "stampTotalRequired") val stampTotalRequired: Int? = null,
    @Json(
        name = "variablePlaceHolders"
    ) val variablePlaceHolders: VariablePlaceHoldersInfo? = null,
    @Json(name = "externalMessageId") val externalMessageId: String? = null,
    @Json(name = "currentBalance") val currentBalance: BigDecimal? = null,
    @Json(name = "isReminder") val isReminder: Boolean? = null,
    @Json(name = "p2pMobilePhoneNumber") val p2pMobilePhoneNumber: String? = null,
    @Json(name = "p2pTransactionValue") val p2pTransactionValue: BigDecimal? = null,
    @Json(name = "p2pTransactionId") val p2pTransactionId: UUID? = null,
    @Json(name = "msgText") val msgText: String? = null,
    @Json(name = "stampCurrent") val stampCurrent: Int? = null,
    @Json(name = "stampMissing") val stampMissing: Int? = null,
    @Json(name = "transactionValue") val transactionValue: BigDecimal? = null
)
