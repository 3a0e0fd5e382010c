package o

/**
 * Invocable that also reports how many arguments it takes.
 */
interface FunctionWithArity<R> : Invocable<R> {
    fun getArity(): Int
}
