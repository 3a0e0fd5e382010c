package common

/**
 * The analytics tracker, under the name the payment screens inject it by.
 */
interface AnalyticsService : o.AnalyticsService
