package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/**
 * Source of timed resumption for coroutines; both methods take a delay in milliseconds.
 */
public interface TimedScheduler {

    /**
     * Resumes [continuation] once [timeMillis] have passed.
     */
    public fun resumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)

    /**
     * Schedules [block] to run after [timeMillis]; the returned handle disposes of it.
     */
    public fun scheduleBlock(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}
