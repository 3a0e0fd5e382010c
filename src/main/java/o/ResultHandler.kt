package o

/**
 * Key that keeps a [converter] and resolves the topmost key of nested handlers as [root].
 */
abstract class ResultHandler<R : ResultContext.ResultBase, C : R>(
    result: ResultContext.ResultKey<R>,
    converter: Converter<in ResultContext.ResultBase, out C>
) : ResultContext.ResultKey<C> {

    /**
     * This is an unchecked cast. Its declared input type widens to any ResultBase, and a value of
     * another subtype fails only when the converter uses it.
     */
    val converter: Converter<ResultContext.ResultBase, C> = converter as Converter<ResultContext.ResultBase, C>
    /**
     * Nested handlers collapse to the innermost non-handler key. For example, a handler over a
     * handler over K has root K.
     */
    val root: ResultContext.ResultKey<*> = if (result is ResultHandler<*, *>) result.root else result
}
