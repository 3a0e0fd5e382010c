package o

/**
 * The common type of the holders that implement it (WindowCallbackWrapper, BadgesData); they call no
 * member of it.
 */
interface dispatchGenericMotionEvent
