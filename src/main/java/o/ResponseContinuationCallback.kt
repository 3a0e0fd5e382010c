package o

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import kotlin.Result

/**
 * Resumes a waiting continuation with the outcome of a call, and cancels the call when invoked.
 */
private class ResponseContinuationCallback(
    private val session: Call,
    private val continuation: CancellableContinuation<Response>
) : (Any?) -> Unit, Callback {
  /**
   * Called with any argument; cancelling the call is the only effect, and any error it throws is
   * dropped.
   */
  override fun invoke(p: Any?) {
    try {
      session.cancel()
    } catch (ignored: Throwable) {
      // Failures while cancelling are ignored.
    }
  }

  override fun onResponse(
    session: Call,
    response: Response
  ) {
    continuation.resumeWith(Result.success(response))
  }

    /**
     * A failure after cancellation does not resume the continuation, so cancelling leaves the
     * resume to whoever cancelled.
     */
    override fun onFailure(session: Call, e: IOException) {
    if (!session.isCanceled()) {
      continuation.resumeWith(Result.failure(e))
    }
  }
}
