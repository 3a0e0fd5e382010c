/*
 * Builds log text that lists marketing items, and resolves an item's merchant image URL.
 * getMerchantImageUrl picks an image type from the item's concrete class and passes it to
 * getMerchantImageUrlForType. That method asks MarketingApi for the URL in the device's default
 * language. A MobileMarketingModuleException becomes a logged error and a null result.
 */
package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType
import java.util.Locale

object MarketingItemFormatter {
    @JvmStatic
    public fun describeItems(marketingItems: Collection<MarketingItem>): String {
        // Items are separated by blank lines and padded with "\n\n" at both ends, so an empty
        // collection yields "\n\n\n\n".
        return marketingItems.joinToString(separator = "\n\n", prefix = "\n\n", postfix = "\n\n", transform = MarketingItemDescriber)
    }

    @JvmStatic
    public fun getMerchantImageUrl(postfixTypeGenerator: MarketingApi, marketingItem: MarketingItem?, filesizeType: FileResolutionType, fallbackImageType: ImageType?): String? {
        // Wallet items use the small image and JalleRia and marketplace items the large one. Any
        // other item type takes fallbackImageType, which may itself be null.
        var imageType: Any? = when (marketingItem) {
            is WalletItem -> ImageType.SMALL_IMAGE
            is JalleRiaItem, is MarketplaceItem -> ImageType.LARGE_IMAGE
            null -> {
                null
            }
            else -> {
                fallbackImageType
            }
        }
        // A null item or a null fallback returns null here, without calling the API or logging
        // anything.
        return if (imageType == null) null else getMerchantImageUrlForType(postfixTypeGenerator = postfixTypeGenerator, marketingItem = marketingItem, filesizeType = filesizeType, imageType = imageType as ImageType)
    }

    @JvmStatic
    public fun getMerchantImageUrlForType(postfixTypeGenerator: MarketingApi, marketingItem: MarketingItem?, filesizeType: FileResolutionType, imageType: ImageType): String? {
        try {
            // This is the default locale's language code, e.g. "de" for the de_CH locale.
            var language: String = Locale.getDefault().language
            // The item must be non-null: !! throws NullPointerException, and the catch below does
            // not handle it.
            return postfixTypeGenerator.getImageUrl(item = marketingItem!!, resolutionType = filesizeType, reference = language, imageType = imageType)
        } catch (e: MobileMarketingModuleException) {
            var tag: String = "business"
            var message: String = "Failed to get merchant image url for item with contentId: " + (marketingItem?.contentId)
            AppLogger.error(tag, e, message)
            // A failed lookup returns null, just as a missing image type does.
            return null
        }
    }
}
