package app

/**
 * The item a snap layout currently rests on.
 */
interface SnapItemInfo
