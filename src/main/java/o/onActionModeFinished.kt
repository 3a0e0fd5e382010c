package o

/**
 * An item ViewPropertyAnimatorCompatSet builds; it calls no member of it.
 */
interface onActionModeFinished
