package o

/**
 * A value that an InteropConfig formats.
 */
interface InteropValue
