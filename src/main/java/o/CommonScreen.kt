package o

/**
 * The common screen base of the loyalty card detail screen (o.LoyaltyDetailContract); no members
 * named.
 */
interface CommonScreen
