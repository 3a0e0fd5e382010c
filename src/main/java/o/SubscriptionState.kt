package o

/** The subscription screen's state that [SubscriptionViewModel] starts from; no fields named. */
class SubscriptionState
