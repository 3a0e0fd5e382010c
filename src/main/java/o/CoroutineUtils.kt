/*
 * Starts a suspend lambda as a coroutine without sending it through a dispatcher, using
 * stdlib-internal continuation classes that the file-level suppression makes reachable. Both
 * createCoroutineUnintercepted overloads first pass the completion through probeCoroutineCreated.
 * A compiled lambda then builds its own continuation. Any other function object is wrapped in a
 * small two-step state machine. intercepted applies the context's interceptor only when the caller
 * asks for it, so creating a coroutine and dispatching it stay separate steps.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.throwOnFailure

internal object CoroutineUtils {
    internal fun <T> (suspend () -> T).createCoroutineUnintercepted(
        completion: Continuation<T>
    ): Continuation<Unit> {
        val probeCompletion = probeCoroutineCreated(completion)
        // Compiled suspend lambdas extend BaseContinuationImpl and implement create, which binds a
        // fresh continuation to the completion; any other suspend function object takes the
        // wrapping fallback.
        return if (this is BaseContinuationImpl)
            create(probeCompletion)
        else createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function1<Continuation<T>, Any?>).invoke(it)
        }
    }
    /**
     * Receiver variant: the same dispatch, except that create and the fallback pass receiver as
     * the first argument.
     */
    internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        val probeCompletion = probeCoroutineCreated(completion)
        return if (this is BaseContinuationImpl)
            create(receiver, probeCompletion)
        else createCoroutineFromSuspendFunction(probeCompletion) {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
        }
    }
    // falls back to the continuation itself when it cannot be intercepted
    internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
        (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this
    /**
     * Uses RestrictedContinuationImpl for EmptyCoroutineContext, where there is no context to
     * keep, and ContinuationImpl otherwise, so that intercepted() can find the interceptor. label
     * moves 0 to 1 to 2, and a third resume throws.
     */
    private inline fun <T> createCoroutineFromSuspendFunction(
        completion: Continuation<T>,
        crossinline block: (Continuation<T>) -> Any?
    ): Continuation<Unit> {
        val context = completion.context
        // label == 0 when coroutine is not started yet (initially) or label == 1 when it was
        return if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // The first resume is the start call with Unit; a failed result is
                            // rethrown before the block runs.
                            result.throwOnFailure()
                            // If the block returns a value, that value completes the coroutine at
                            // once; if it suspends, the later resume lands in branch 1.
                            block(this) // run the block, may return or suspend
                        }
                        1 -> {
                            label = 2
                            result.throwOnFailure()
                            // On that later resume, result holds the block's final value, which
                            // becomes this continuation's result.
                            result.getOrNull() // we don't expect failure, the value is what we want
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.throwOnFailure()
                            block(this) // run the block, may return or suspend
                        }
                        1 -> {
                            label = 2
                            result.throwOnFailure()
                            result.getOrNull() // we don't expect failure, the value is what we want
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
    }
}
