package o

import kotlin.coroutines.cancellation.CancellationException

/** The outcome of a block run by [executeCapture]: its value, or the error it threw. */
class CaptureResult<T>(val value: T?, val error: Throwable?)

/** Runs the block and captures its value or the error it throws (PinViewModel's PIN requests). */
suspend fun <T> executeCapture(block: suspend () -> T): CaptureResult<T> =
    try {
        CaptureResult(block(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CaptureResult(null, e)
    }
