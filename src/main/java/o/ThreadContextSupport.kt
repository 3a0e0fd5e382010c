/*
 * Installs a coroutine context's ThreadContextElements on the current thread and later restores
 * them. A fold first counts the elements, which yields 0, the single element itself, or a count of
 * two or more. updateThreadContextState uses that result to update nothing, one element, or every
 * element through a ThreadState. restoreThreadContextState reverses the same choice using the
 * returned state.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

private val countAll: (context: Any?, element: CoroutineContext.Element) -> Any? =
    { context, element ->
        if (element is ThreadContextElement<*>) {
            // Starting from 0, the first element sees 0 and returns itself; a second sees a
            // non-Int, takes oldValue 1 and yields 2; a third yields 3.
            val oldValue = context as? Int ?: 1
            if (oldValue != 0) oldValue + 1 else element
        } else {
            context
        }
    }

private val findFirstReuse =
    { found: ThreadContextElement<Any?>?, element: CoroutineContext.Element ->
        found ?: (element as? ThreadContextElement<Any?>)
    }

private val updateState =
    { state: ThreadState, element: CoroutineContext.Element ->
        state.apply {
            if (element is ThreadContextElement<*>) {
                val e = element as ThreadContextElement<Any?>
                values[i] = e.updateThreadContext(context)
                elements[i] = e
                i++
            }
        }
    }

// Either the number of thread context elements or the only such element
internal fun initThreadContextState(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

internal fun updateThreadContextState(context: CoroutineContext, countOrElement: Any?): Any? {
    val state = countOrElement ?: initThreadContextState(context)
    return when {
        // With no elements, the marker is returned, and restoreThreadContextState treats it as a
        // no-op.
        state === 0 -> NO_THREAD_ELEMENTS
        // With two or more elements, each update result is stored at the same index as its
        // element, for the later restore.
        state is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContextState(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restore in reverse order of the updates
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // A single-element state holds only the old value, so the element is found again as
            // the first ThreadContextElement in the context.
            val element = context.fold(null, findFirstReuse) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
