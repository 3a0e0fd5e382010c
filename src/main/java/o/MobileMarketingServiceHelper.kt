package o

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem

/**
 * The marketing service as the Melrivel+ screen uses it: it resolves the icon address of the
 * catalogue's items for their rows and cards, and the stamp-card screens the logo of a card.
 */
interface MobileMarketingServiceHelper : IconUrlResolver {

    /** The address of [item]'s logo for texts in [language], or null when it has none. */
    fun getLogoUrl(item: MarketingItem, language: String): String?
}
