package o

import app.BaseUrlResolver
import ch.melrivel.scheme.sdk.model.AssetType
import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

/**
 * The loyalty programs' logos: the scheme backend's file of the program's logo, in the screen's
 * resolution, as the library's asset resolver (AssetPathResolver) gives it.
 */
class LoyaltyLogoUrls(baseUrls: BaseUrlResolver) : LoyaltyService {
    private val assets = AssetPathResolver(AssetSettings.scheme(baseUrls))

    override fun getLogoUrl(loyalty: MerchantLoyaltyResponse, resolution: FileResolutionType): String? =
        loyalty.programLogoUuid?.let {
            assets.buildUrl(resolution, AssetType.LOGO, it)
        }
}
