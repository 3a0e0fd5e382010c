package o

/**
 * Receives the outcome of MarketingApi.updateMarketingContext.
 */
interface MarketingContextListener
