package o

import kotlin.coroutines.CoroutineContext as ResultContext

/**
 * Key that keeps a [converter] and resolves the topmost key of nested handlers as [root].
 */
abstract class ResultHandler<R : ResultContext.Element, C : R>(
    result: ResultContext.Key<R>,
    converter: Function1<in ResultContext.Element, out C>
) : ResultContext.Key<C> {

    /**
     * This is an unchecked cast. Its declared input type widens to any ResultBase, and a value of
     * another subtype fails only when the converter uses it.
     */
    val converter: Function1<ResultContext.Element, C> = converter as Function1<ResultContext.Element, C>
    /**
     * Nested handlers collapse to the innermost non-handler key. For example, a handler over a
     * handler over K has root K.
     */
    val root: ResultContext.Key<*> = if (result is ResultHandler<*, *>) result.root else result
}
