package o

/**
 * Result of processing a capture request into a drawable.
 */
interface DrawableResult
