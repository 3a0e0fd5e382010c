package o

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that updates and restores thread state.
 */
internal interface ThreadContextElement<S> : CoroutineContext.Element {
    /**
     * Updates the context of the current thread and returns its previous state.
     */
    fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores the context of the current thread to [oldState].
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
