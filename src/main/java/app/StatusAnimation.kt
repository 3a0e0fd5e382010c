package app

/**
 * The animation a result screen plays as its status; the result screen sets none yet.
 */
interface StatusAnimation
