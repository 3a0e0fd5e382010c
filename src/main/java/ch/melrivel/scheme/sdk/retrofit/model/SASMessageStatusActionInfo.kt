/*
 * Enumerates status action strings. Each constant's Kotlin name, @Json name and value are
 * identical. Moshi maps JSON strings to constants by the @Json name, so renaming a constant alone
 * keeps the wire format, but changing its @Json name does not.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class SASMessageStatusActionInfo(val value: String) {

    @Json(name = "activateHomescreen")
    activateHomescreen("activateHomescreen"),

    @Json(name = "storeWallet")
    storeWallet("storeWallet"),

    @Json(name = "activateWallet")
    activateWallet("activateWallet"),

    @Json(name = "viewDetail")
    viewDetail("viewDetail"),

    @Json(name = "activateMarketplace")
    activateMarketplace("activateMarketplace"),

    @Json(name = "removeHomescreen")
    removeHomescreen("removeHomescreen"),

    @Json(name = "removeWallet")
    removeWallet("removeWallet"),

    @Json(name = "removeMelrivelMore")
    removeMelrivelMore("removeMelrivelMore"),

    @Json(name = "displayedImpression")
    displayedImpression("displayedImpression"),

    @Json(name = "prepareChallenge")
    prepareChallenge("prepareChallenge"),

    @Json(name = "activateChallenge")
    activateChallenge("activateChallenge");

    /**
     * Returning value keeps toString equal to the JSON string; for example, activateChallenge
     * prints as activateChallenge.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
