package o

/**
 * Listener of a repeating capture request that is set.
 */
interface SetRepeatingListener
