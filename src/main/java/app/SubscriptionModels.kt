package app

/** A loyalty subscription that a [SubscriptionLoader] loads; no members named. */
interface Subscription

/** A loyalty product that a [SubscriptionLoader] loads; no members named. */
interface Product

/** A reference that a [SubscriptionLoader] loads by; no members named. */
interface Reference
