package o

/**
 * The kind of error a screen state carries.
 */
interface ErrorType
