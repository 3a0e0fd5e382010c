package o

/**
 * Open base class that declares no members of its own.
 */
open class ShowText
