package o

/**
 * Data of an error shown to the user.
 */
interface ErrorData
