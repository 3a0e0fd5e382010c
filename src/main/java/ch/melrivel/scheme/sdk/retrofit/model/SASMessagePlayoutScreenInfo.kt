/*
 * Enumerates screen names as lower camel case constants, so the Kotlin name, the @Json name and
 * value all equal the JSON string. Moshi decodes by the @Json name, and a string not listed here
 * fails to decode.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class SASMessagePlayoutScreenInfo(val value: String) {

    @Json(name = "homescreen")
    homescreen("homescreen"),

    @Json(name = "wallet")
    wallet("wallet"),

    @Json(name = "marketplace")
    marketplace("marketplace"),

    @Json(name = "backend")
    backend("backend"),

    @Json(name = "twintmore")
    twintmore("twintmore"),

    @Json(name = "ongoingChallenges")
    ongoingChallenges("ongoingChallenges"),

    @Json(name = "pastChallenges")
    pastChallenges("pastChallenges"),

    @Json(name = "upcomingChallenges")
    upcomingChallenges("upcomingChallenges"),

    @Json(name = "badges")
    badges("badges"),

    @Json(name = "challengeDetail")
    challengeDetail("challengeDetail");

    /**
     * Returning value makes string templates and logging print the JSON form of the constant.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
