/*
 * Bundles a spotlight message with a merchant logo URL, a background image URL and a user name.
 * Equality, hashing and toString are written by hand over all four fields, so instances with equal
 * fields compare equal.
 */
package o

import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage

class SpotlightState(
    val spotlightMessage: SpotlightMessage,
    val merchantLogoUrl: String,
    val backgroundImageUrl: String,
    val userName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotlightState) return false

        if (spotlightMessage != other.spotlightMessage) return false
        if (merchantLogoUrl != other.merchantLogoUrl) return false
        if (backgroundImageUrl != other.backgroundImageUrl) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four hashes with the usual 31 multiplier in field order, covering the same
        // fields equals compares.
        var result = spotlightMessage.hashCode()
        result = 31 * result + merchantLogoUrl.hashCode()
        result = 31 * result + backgroundImageUrl.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpotlightState(spotlightMessage=$spotlightMessage, merchantLogoUrl=$merchantLogoUrl, backgroundImageUrl=$backgroundImageUrl, userName=$userName)"
    }
}
