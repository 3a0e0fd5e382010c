package o

import java.io.Closeable

/**
 * Closes this closeable; a failure while closing is added to [cause] as a suppressed exception.
 */
fun Closeable?.closeWithCause(cause: Throwable?) {
	if (this == null) return
	// With no pending cause, a failure from close propagates to the caller.
	if (cause == null) {
		close()
		return
	}
	try {
		close()
	} catch (closeException: Throwable) {
		// Skipped when close throws the same instance as cause, so cause is never attached to
		// itself.
		if (cause !== closeException) {
			cause.addSuppressed(closeException)
		}
	}
}
