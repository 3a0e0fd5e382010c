package o

/**
 * The PIN listeners' type that UtilityModule binds to [PinListener]; nothing in the tree reads it.
 */
interface PinListenerSet
