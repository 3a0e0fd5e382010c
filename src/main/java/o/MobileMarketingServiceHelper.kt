package o

/**
 * The marketing service as the Melrivel+ screen uses it: it resolves the icon address of the
 * catalogue's items for their rows and cards.
 */
interface MobileMarketingServiceHelper : IconUrlResolver
