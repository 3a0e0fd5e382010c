package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Subscription status of the loyalty program
 *
 * Values: INACTIVE, ACTIVE
 */
enum class LoyaltySubscriptionStatusInfo(val value: kotlin.String) {

    /**
     * toString returns the wire string, so it matches the JSON form.
     */
    @Json(name = "INACTIVE")
    INACTIVE("INACTIVE"),

    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE");

    override fun toString(): String = value

    companion object
}
