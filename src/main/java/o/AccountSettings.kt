package o

/** The settings provider's name for the account data the more menu's rows show. */
typealias AccountSettings = ItemsParams
