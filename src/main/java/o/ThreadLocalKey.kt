/*
 * Serves as a coroutine context key identified by a ThreadLocal, so two keys match exactly when
 * they wrap the same ThreadLocal.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadLocalKey(
    private val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadContextElement<*>> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false

        // ThreadLocal keeps Object equality, so this compares the instances themselves.
        if (threadLocal != other.threadLocal) return false

        return true
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=$threadLocal)"
    }
}
