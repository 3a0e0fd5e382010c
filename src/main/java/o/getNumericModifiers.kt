package o

/**
 * Told the outcome of a session step: null when it went through, else its error.
 */
interface getNumericModifiers {
    fun extraCallback(error: Throwable?)
}
