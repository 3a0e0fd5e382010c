package o

/**
 * How MarketingApi.fetchItems and loadItems load their items; MarketingApi.getLoadConfig gives the
 * current one.
 */
open class MarketingLoadConfig
