package app

/**
 * Disposes the supplied [handle] when [DisposeOnCancelHandler] is cancelled.
 */
internal class DisposeOnCancelHandler(private val handle: DisposableResource) : CancelCallback() {
    /**
     * Both cancel paths dispose the same handle, so dispose may be called by either.
     */
    override fun invoke(cause: Any?): Any {
        handle.dispose()
        return Unit
    }
    override fun onCancel(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
