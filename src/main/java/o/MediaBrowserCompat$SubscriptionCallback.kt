package o

/** A badge of BadgesData's list (the name is the tree's); nothing reads it. */
class `MediaBrowserCompat$SubscriptionCallback`
