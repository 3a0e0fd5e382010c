package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

/**
 * The loyalty programs' assets as the wallet shows them.
 */
interface LoyaltyService {
    /** The address of the program's logo at the given resolution, or null when it has none. */
    fun getLogoUrl(loyalty: MerchantLoyaltyResponse, resolution: FileResolutionType): String?
}
