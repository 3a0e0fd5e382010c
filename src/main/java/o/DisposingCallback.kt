/*
 * Disposes the held disposable when it finishes, on error or on invocation with any input.
 */
package o

class DisposingCallback(private val disposable: SessionDisposable) : CompletionCallback() {
    override fun onError(throwable: Throwable?) {
        disposable.dispose()
    }

    override fun invoke(input: Any?): Any {
        disposable.dispose()
        return UnitResult.INSTANCE
    }
}
