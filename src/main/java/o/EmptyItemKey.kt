/*
 * Maps any item to null and ignores its argument; the card row uses it as its content-type
 * function.
 */
package o

object EmptyItemKey {
    fun invoke(item: Any?): Any? {
        return null
    }
}
