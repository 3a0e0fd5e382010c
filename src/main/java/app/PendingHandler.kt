package app

/**
 * A handler that is still pending.
 */
interface PendingHandler
