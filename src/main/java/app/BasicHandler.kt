package app

/**
 * Handler; it declares no members of its own.
 */
interface BasicHandler
