package app

/**
 * Result of a request.
 */
interface RequestResult
