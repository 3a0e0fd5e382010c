package o

import kotlin.coroutines.CoroutineContext

/**
 * Key that keeps a [converter] and resolves the topmost key of nested handlers as [root].
 */
abstract class ResultHandler<R : CoroutineContext.Element, C : R>(
    result: CoroutineContext.Key<R>,
    converter: Function1<in CoroutineContext.Element, out C>
) : CoroutineContext.Key<C> {

    /**
     * This is an unchecked cast. Its declared input type widens to any ResultBase, and a value of
     * another subtype fails only when the converter uses it.
     */
    val converter: Function1<CoroutineContext.Element, C> = converter as Function1<CoroutineContext.Element, C>
    /**
     * Nested handlers collapse to the innermost non-handler key. For example, a handler over a
     * handler over K has root K.
     */
    val root: CoroutineContext.Key<*> = if (result is ResultHandler<*, *>) result.root else result
}
