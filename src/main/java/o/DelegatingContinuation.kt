/*
 * Runs a scoped coroutine whose final state resumes a wrapped continuation, and the file-level
 * suppressions give access to internal kotlinx members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.recoverResult
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Coroutine that hands its result back to the wrapped continuation.
 */
open class DelegatingContinuation<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    /**
     * Reports the wrapped continuation as the caller frame, so coroutine stack traces chain
     * through to it.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val isScopedCoroutine: Boolean
        get() = true

    /**
     * Resumes in place with no interception, turning the state into a Result through
     * recoverResult.
     */
    override fun afterResume(value: Any?) = continuation.resumeWith(recoverResult(value, continuation))

    /**
     * Unlike afterResume, this goes through the continuation's interceptor and resumes in a
     * cancellable way.
     */
    override fun afterCompletion(state: Any?) =
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
}
