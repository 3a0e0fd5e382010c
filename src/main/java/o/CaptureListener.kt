package o

/**
 * Listens to captures.
 */
interface CaptureListener
