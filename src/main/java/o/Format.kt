package o

/**
 * A format that a FormatNode holds.
 */
interface Format
