package o

/**
 * Base of the personal details presenter's contract (calls from the view).
 */
interface ResourceCallbacks
