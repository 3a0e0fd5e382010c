/*
 * Lists the two operating-system values exchanged as JSON; toString returns the wire name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class OSTypeInfo(val value: String) {
    @Json(name = "IOS")
    IOS("IOS"),
    @Json(name = "ANDROID")
    ANDROID("ANDROID"),;

    companion object {
    }

    override fun toString(): String = value
}
