/*
 * Lists the registration states a connection can report; for each constant, the @Json name, the
 * value property and toString all yield the same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class UofConnectionRegistrationStateInfo(val value: String) {
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @Json(name = "WAITING_MERCHANT_CONFIRMATION")
    WAITING_MERCHANT_CONFIRMATION("WAITING_MERCHANT_CONFIRMATION"),

    @Json(name = "SUCCESSFUL")
    SUCCESSFUL("SUCCESSFUL"),

    @Json(name = "ERROR")
    ERROR("ERROR"),

    ;

    companion object {}

    override fun toString(): String = value
}
