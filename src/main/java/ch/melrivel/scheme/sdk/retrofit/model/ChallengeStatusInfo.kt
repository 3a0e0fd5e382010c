/*
 * Lists the challenge states Moshi maps to and from JSON strings, each constant's @Json name and
 * value being the same word.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class ChallengeStatusInfo(val value: String) {
    @Json(name = "ANNOUNCED") ANNOUNCED("ANNOUNCED"),
    @Json(name = "PREPARED") PREPARED("PREPARED"),
    @Json(name = "AVAILABLE") AVAILABLE("AVAILABLE"),
    @Json(name = "ACTIVE") ACTIVE("ACTIVE"),
    @Json(name = "FINISHED") FINISHED("FINISHED"),
    @Json(name = "EXPIRED") EXPIRED("EXPIRED"),
    @Json(name = "REDEEMED") REDEEMED("REDEEMED");
    /**
     * Returns the wire string rather than the constant name.
     */
    override fun toString(): String = value

    companion object {
    }
}
