package app

/**
 * Base of the providers; it declares no members of its own.
 */
interface BaseProvider
