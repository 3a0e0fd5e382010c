/*
 * Lists the values the identifier of QrCodeProcessingResponseInfo can take. Each constant's @Json
 * name and value equal its own name, so Moshi's enum adapter reads and writes exactly these
 * strings.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class QrTypeInfo(val value: String) {

    @Json(name = "PAYMENT")
    PAYMENT("PAYMENT"),

    @Json(name = "WRONG_VERSION")
    WRONG_VERSION("WRONG_VERSION"),

    @Json(name = "UOF")
    UOF("UOF"),

    @Json(name = "CAMPAIGNING")
    CAMPAIGNING("CAMPAIGNING"),

    @Json(name = "OPEN_URL")
    OPEN_URL("OPEN_URL"),

    @Json(name = "PAYMENT_WITH_UOFREGISTRATION")
    PAYMENT_WITH_UOFREGISTRATION("PAYMENT_WITH_UOFREGISTRATION");

    /**
     * Returns the JSON string rather than name, although here the two match.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
