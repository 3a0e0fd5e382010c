package o

import app.BaseUrlResolver
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import ch.melrivel.scheme.sdk.model.AssetType
import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

/**
 * The loyalty programs' logos: the scheme backend's file of the program's logo, in the screen's
 * resolution (FileUrlBuilder's path).
 */
class LoyaltyLogoUrls(private val baseUrls: BaseUrlResolver) : LoyaltyService {
    override fun getLogoUrl(loyalty: MerchantLoyaltyResponse, resolution: FileResolutionType): String? =
        loyalty.programLogoUuid?.let {
            baseUrls.baseUrl(BaseUrlType.SCHEME).trimEnd('/') + "/" + FileUrlBuilder.createUrl(resolution, AssetType.LOGO, it)
        }
}
