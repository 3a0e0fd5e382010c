/*
 * Holds a ChildFrameSource together with a ChildFrameWidth, both read-only after construction.
 */
package o

class ChildFrame(
    val source: ChildFrameSource,
    val width: ChildFrameWidth
)
