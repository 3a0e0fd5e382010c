package o

/**
 * The loyalty subscription DAO's converter holder; its enum converters are static methods of
 * LoyaltySubscriptionDao and UUIDs are written as their string form inline.
 */
class LoyaltyConverters
