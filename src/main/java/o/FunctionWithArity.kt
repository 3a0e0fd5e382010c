package o

/**
 * Function that also reports how many arguments it takes.
 */
interface FunctionWithArity<R> : Function<R> {
    fun getArity(): Int
}
