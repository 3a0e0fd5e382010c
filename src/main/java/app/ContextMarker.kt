/*
 * Coroutine context element with no data that is also its own key, so it can be added to a context
 * and looked up or removed by itself.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context element without data that serves as its own key.
 */
internal object ContextMarker : CoroutineContext.Element, CoroutineContext.Key<ContextMarker> {

    override val key: CoroutineContext.Key<*>
        get() = this

    /**
     * The context holds only this element, so the operation runs once, on this element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) =
        operation.invoke(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>) =
        @Suppress("UNCHECKED_CAST")
        if (key == this.key) this as E else null

    /**
     * Removing this key leaves an empty context; any other key leaves this element in place.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (key == this.key) EmptyCoroutineContext else this

}
