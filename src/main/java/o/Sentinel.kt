package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * The sentinel is not real element itself, but merely a starting point in the chain of elements.
 */
@OptIn(InternalCoroutinesApi::class)
internal open class Sentinel : LockFreeLinkedListNode() {
    /**
     * The head reports false for isRemoved.
     */
    final override val isRemoved: Boolean get() = false

    /**
     * Removing the head always throws IllegalStateException.
     */
    final override fun remove(): Boolean = throw IllegalStateException("head cannot be removed".toString())
}
