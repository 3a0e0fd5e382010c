package o

/**
 * Base of the personal details view's contract (calls back from the presenter).
 */
interface NavigationCallbacks
