package o

/**
 * Target of a TargetAction.
 */
interface ActionTarget
