package o

/**
 * Result of a capture sequence.
 */
interface CaptureSequenceResult
