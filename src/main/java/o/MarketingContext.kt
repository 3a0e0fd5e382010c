package o

/**
 * The context marketing items are chosen for; read with MarketingApi.getMarketingContext and
 * changed with updateMarketingContext.
 */
open class MarketingContext
