/*
 * Enumerates loyalty credential types whose JSON names and value strings equal their constant
 * names.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class LoyaltyCredentialTypeInfo(val value: String) {
    @Json(name = "NONE") NONE("NONE"),
    @Json(name = "NUMERIC") NUMERIC("NUMERIC"),
    @Json(name = "ALPHANUMERIC") ALPHANUMERIC("ALPHANUMERIC"),
    @Json(name = "VALIDTHRU") VALIDTHRU("VALIDTHRU");

    /**
     * Returns the wire string that matches the JSON name.
     */
    override fun toString(): String {
        return value
    }

    companion object

}
