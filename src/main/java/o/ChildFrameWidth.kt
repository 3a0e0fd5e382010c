package o

/**
 * Width of a child frame.
 */
interface ChildFrameWidth
