package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

/**
 * The icon path of a merchant's loyalty program for a density; null when it has none.
 */
interface LoyaltyIconPathResolver {
    fun getIconPath(loyaltyProgram: MerchantLoyaltyResponse, density: FileResolutionType): String?
}
