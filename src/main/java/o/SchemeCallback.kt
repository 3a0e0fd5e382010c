package o

/**
 * Callback of the scheme backend; it declares no members of its own.
 */
interface SchemeCallback
