package o

/**
 * Drag-to-open support; Base is the class its helpers extend.
 */
class DragToOpenHelper {
    open class Base
}
