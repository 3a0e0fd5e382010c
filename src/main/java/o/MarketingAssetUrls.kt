package o

import app.BaseUrlResolver
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import util.CmsContentMapper

/**
 * Where the marketing screens load their images from: a catalogue item's icon path and a
 * marketing item's merchant logo (from its CMS content) are relative to the scheme backend.
 */
class MarketingAssetUrls(private val baseUrls: BaseUrlResolver) : MobileMarketingServiceHelper {
    override fun resolve(item: MelrivelMoreBaseItem): String? = item.iconPath?.let { url(it) }

    override fun getLogoUrl(item: MarketingItem, language: String): String? =
        CmsContentMapper.toCmsContentMessage(item)?.merchantLogo?.let { url(it) }

    private fun url(path: String) =
        if (path.startsWith("http")) path else baseUrls.baseUrl(BaseUrlType.SCHEME).trimEnd('/') + "/" + path.trimStart('/')
}
