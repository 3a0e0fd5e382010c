package app

/**
 * A target that events are dispatched to.
 */
interface DispatchTarget
