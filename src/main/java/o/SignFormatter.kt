package o

/**
 * Formats the signs of amounts.
 */
object SignFormatter
