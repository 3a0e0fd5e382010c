package o

/**
 * Base contract of the views; it declares no members of its own.
 */
interface BaseViewContract
