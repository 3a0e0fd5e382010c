/*
 * Enumerates the notification kinds exchanged with the service as JSON strings. Each constant
 * carries its wire name twice: in @Json, which Moshi's enum adapter matches when reading and
 * writes back, and in value, which toString returns. Keeping the two identical means toString
 * output can be sent wherever the JSON string is expected.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class NotificationTypeInfo(val value: String) {
    @Json(name = "CUSTOM")
    CUSTOM("CUSTOM"),
    @Json(name = "P2P_REQUEST_NOTICE")
    P2P_REQUEST_NOTICE("P2P_REQUEST_NOTICE"),
    @Json(name = "P2P_REQUEST_REMIND")
    P2P_REQUEST_REMIND("P2P_REQUEST_REMIND"),
    @Json(name = "P2P_REQUEST_CONFIRM")
    P2P_REQUEST_CONFIRM("P2P_REQUEST_CONFIRM"),
    @Json(name = "P2P_REQUEST_DECLINE")
    P2P_REQUEST_DECLINE("P2P_REQUEST_DECLINE"),
    @Json(name = "P2P_ENFORCE_TIMEOUT")
    P2P_ENFORCE_TIMEOUT("P2P_ENFORCE_TIMEOUT"),
    @Json(name = "P2P_SEND_NOTICE")
    P2P_SEND_NOTICE("P2P_SEND_NOTICE"),
    @Json(name = "P2P_SEND_COMMENT")
    P2P_SEND_COMMENT("P2P_SEND_COMMENT"),
    @Json(name = "PAY_ONLINE_CANCEL")
    PAY_ONLINE_CANCEL("PAY_ONLINE_CANCEL"),
    @Json(name = "PAY_ONLINE_CREDIT")
    PAY_ONLINE_CREDIT("PAY_ONLINE_CREDIT"),
    @Json(name = "PAY_ONLINE_REVERSAL")
    PAY_ONLINE_REVERSAL("PAY_ONLINE_REVERSAL"),
    @Json(name = "PAY_OFFLINE_SUCCESS")
    PAY_OFFLINE_SUCCESS("PAY_OFFLINE_SUCCESS"),
    @Json(name = "PAY_UOF_SUCCESS")
    PAY_UOF_SUCCESS("PAY_UOF_SUCCESS"),
    @Json(name = "PAY_UOF_CANCEL")
    PAY_UOF_CANCEL("PAY_UOF_CANCEL"),
    @Json(name = "PAY_UOF_CREDIT")
    PAY_UOF_CREDIT("PAY_UOF_CREDIT"),
    @Json(name = "PAY_UOF_REVERSAL")
    PAY_UOF_REVERSAL("PAY_UOF_REVERSAL"),
    @Json(name = "ADV_INFORMATION_MESSAGE")
    ADV_INFORMATION_MESSAGE("ADV_INFORMATION_MESSAGE"),
    @Json(name = "ADV_MARKETING_MESSAGE")
    ADV_MARKETING_MESSAGE("ADV_MARKETING_MESSAGE"),
    @Json(name = "VOU_REDEEM_LOCK")
    VOU_REDEEM_LOCK("VOU_REDEEM_LOCK"),
    @Json(name = "VOU_REDEEM_SUCCESS")
    VOU_REDEEM_SUCCESS("VOU_REDEEM_SUCCESS"),
    @Json(name = "JALLERIA_UPDATE")
    JALLERIA_UPDATE("JALLERIA_UPDATE"),
    @Json(name = "LSV_APPROVE")
    LSV_APPROVE("LSV_APPROVE"),
    @Json(name = "LSV_PREFINANCED_APPROVE")
    LSV_PREFINANCED_APPROVE("LSV_PREFINANCED_APPROVE"),
    @Json(name = "IDENTIFICATION_SUCCESS")
    IDENTIFICATION_SUCCESS("IDENTIFICATION_SUCCESS"),
    @Json(name = "BANK_TOPUP_FAILED")
    BANK_TOPUP_FAILED("BANK_TOPUP_FAILED"),
    @Json(name = "ORDERS_UPDATED")
    ORDERS_UPDATED("ORDERS_UPDATED"),;

    /**
     * Empty, but lets other code declare extension members callable through NotificationTypeInfo
     * itself.
     */
    companion object {
    }

    /**
     * Replaces the default, which returns the constant's Kotlin name; the two are equal here, but
     * value is what is returned if they ever differ.
     */
    override fun toString(): String = value
}
