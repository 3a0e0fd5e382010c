package o

/**
 * An event that MarketingApi.trackEvent reports.
 */
open class MarketingEvent
