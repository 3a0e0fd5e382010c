/*
 * Holds the optional fields of a message's info block as read from and written to JSON by Moshi;
 * every property is nullable and defaults to null, so any subset of keys may be absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class JalleriaMessageDataFromSASAllOfInfo(

    @Json(name = "messageCreateDate")
    val messageCreateDate: Long? = null,

    @Json(name = "externalMessageId")
    val externalMessageId: String? = null,

    @Json(name = "currentBalance")
    val currentBalance: BigDecimal? = null,

    @Json(name = "isReminder")
    val isReminder: Boolean? = null,

    @Json(name = "p2pMobilePhoneNumber")
    val p2pMobilePhoneNumber: String? = null,

    @Json(name = "p2pTransactionValue")
    val p2pTransactionValue: BigDecimal? = null,

    @Json(name = "p2pTransactionId")
    val p2pTransactionId: UUID? = null,

    @Json(name = "msgText")
    val msgText: String? = null,

    @Json(name = "stampCurrent")
    val stampCurrent: Int? = null,

    @Json(name = "stampMissing")
    val stampMissing: Int? = null,

    @Json(name = "transactionValue")
    val transactionValue: BigDecimal? = null,

    @Json(name = "listId")
    val listId: String? = null,
)
