/*
 * Lists the issuer-data types SCHEME, INFO and SYSTEM; each constant's JSON name, value and
 * toString give identical text.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

public enum class PushNotificationIssuerDataTypeInfo(
    public val `value`: String,
) {
    @Json(name = "SCHEME")
    SCHEME("SCHEME"),
    @Json(name = "INFO")
    INFO("INFO"),
    @Json(name = "SYSTEM")
    SYSTEM("SYSTEM"),
    ;

    public override fun toString(): String = this.`value`

    public companion object
}
