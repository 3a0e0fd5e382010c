/*
 * Lists the issuer-data tags; each constant's JSON name, value and toString give the same text.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

public enum class PushNotificationIssuerDataTagInfo(
    public val `value`: String,
) {
    @Json(name = "ALERT")
    ALERT("ALERT"),
    @Json(name = "RESEND_EMAIL")
    RESEND_EMAIL("RESEND_EMAIL"),
    ;

    public override fun toString(): String = this.`value`

    public companion object
}
