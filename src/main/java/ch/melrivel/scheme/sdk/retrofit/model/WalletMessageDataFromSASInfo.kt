package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.math.BigDecimal
import java.util.UUID

@JsonClass(generateAdapter = true)
data class WalletMessageDataFromSASInfo(
    @param:Json(name = "messageType") val messageType: SASMessageTypeInfo,
    @param:Json(name = "messageStatus") val messageStatus: SASMessageStatusInfo,
    @param:Json(name = "contentId") val contentId: UUID,
    @param:Json(name = "messageTypeId") val messageTypeId: String? = null,
    @param:Json(name = "individualDiscount") val individualDiscount: BigDecimal? = null,
    @param:Json(name = "messageValidDate") val messageValidDate: LocalDate? = null,
    @param:Json(name = "stampTotalRequired") val stampTotalRequired: Int? = null,
    @param:Json(name = "variablePlaceHolders") val variablePlaceHolders: VariablePlaceHoldersInfo? = null,
    @param:Json(name = "messageId") val messageId: String? = null,
    @param:Json(name = "messageActivationDate") val messageActivationDate: LocalDate? = null,
    @param:Json(name = "stampCurrent") val stampCurrent: Int? = null,
    @param:Json(name = "externalMessageId") val externalMessageId: String? = null
)
