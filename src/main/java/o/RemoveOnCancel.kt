/*
 * Removes the given node on cancellation, through either onCancel or invoke, and ignores the
 * cause.
 */
package o

class RemoveOnCancel(private val cont: RemovableNode) : CancellationHandler() {
    override fun onCancel(e: Throwable?) {
        cont.remove()
    }

    override fun invoke(o: Any?): Unit = cont.remove()
    override fun toString(): String = "RemoveOnCancel[$cont]"
}
