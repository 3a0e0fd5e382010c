package o

/**
 * A marketing request that MarketingApi has started.
 */
open class MarketingRequest
