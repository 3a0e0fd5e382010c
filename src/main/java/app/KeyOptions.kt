package app

/**
 * Options that a cache key may depend on.
 */
interface KeyOptions
