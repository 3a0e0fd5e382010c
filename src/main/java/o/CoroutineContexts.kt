/*
 * Builds coroutine contexts for new coroutines. mergeContexts joins a parent and an added context
 * so that copyable elements are copied or merged for the child. newCoroutineContextWithDefault
 * then adds a debug id and a default dispatcher. findUndispatchedCompletion walks caller frames to
 * record the context and dispatcher on the nearest undispatched completion.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun newCoroutineContextWithDefault(
    scope: CoroutineScope,
    context: CoroutineContext,
): CoroutineContext {
    var result = mergeContexts(scope.coroutineContext, context, isNewCoroutine = true)
    if (Debug.isEnabled()) result += CoroutineId(Debug.coroutineIds.incrementAndGet())
    // Default is added only when no interceptor is present, so a dispatcher given in either
    // context is kept.
    if (result !== Dispatchers.Default && result[ContinuationInterceptor] == null) {
        result += Dispatchers.Default
    }
    return result
}

internal fun mergeContexts(left: CoroutineContext, right: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    var leftHasElementsToCopy = left.fold(false, ::hasElements)
    val rightHasElementsToCopy = right.fold(false, ::hasElements)
    /**
     * If neither of the context have elements to be copied, just return result
     */
    if (!leftHasElementsToCopy && !rightHasElementsToCopy) {
        // With no copyable elements, plain plus lets right-hand elements replace left ones that
        // share a key.
        return left + right
    }

    // mutContext starts as right and loses each key matched on the left, so afterwards it holds
    // only right-only elements; e.g. left {A}, right {A', B} gives result {merge(A, A')} and
    // mutContext {B}.
    var mutContext = right
    var result = left.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
        if (element !is CopyableContextElement<*>) {
            return@fold acc + element
        }
        val binaryKey = element.key
        val inCopy = mutContext[binaryKey]

        /**
         * If there's no such key, keep original element
         */
        if (inCopy == null) {
            // The element is copied only for a new coroutine; otherwise the same instance is
            // reused.
            return@fold acc + (if (isNewCoroutine) element.copyForChild() else element)
        }

        mutContext = mutContext.minusKey(binaryKey)
        /**
         * If there is, the element from right is merged into the child copy
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return@fold acc + element.mergeForChild(inCopy)
    }

    // Copyable elements found only on the right are copied for the child as well.
    if (rightHasElementsToCopy) {
        mutContext = mutContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element is CopyableContextElement<*>) {
                return@fold acc + element.copyForChild()
            }
            return@fold acc + element
        }
    }

    // Right-only elements are added last, so they win on any key clash.
    return result + mutContext
}

private fun hasElements(hasCopyableElements: Boolean, element: CoroutineContext.Element): Boolean =
    hasCopyableElements || element is CopyableContextElement<*>

fun findUndispatchedCompletion(
    continuation: Continuation<*>,
    context: CoroutineContext,
    dispatcher: Any?,
): UndispatchedCompletion<*>? {
    // Gives null unless the continuation is a ContinuationMarker and the context carries a
    // ThreadContextKey element.
    if (continuation !is ContinuationMarker || context[ThreadContextKey] == null) return null
    var cur: ContinuationMarker? = continuation
    // The walk ends with null at a ScopeMarker or at the end of the caller chain; the first
    // UndispatchedCompletion found stores the context–dispatcher pair.
    while (cur !is ScopeMarker) {
        cur = cur?.callerFrame ?: return null
        if (cur is UndispatchedCompletion<*>) {
            return cur.also { it.stored.set(context to dispatcher) }
        }
    }
    return null
}
