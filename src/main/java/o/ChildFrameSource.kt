package o

/**
 * Source of a child frame.
 */
interface ChildFrameSource
