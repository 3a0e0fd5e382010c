package o

/**
 * The source AnimatedStateViewModel is given for the capture of a new transaction.
 */
interface CaptureSource
