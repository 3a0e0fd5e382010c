/*
 * Returns shared constant function objects rather than allocating new lambdas.
 */
package o

internal object SessionFunctions {
    /**
     * The unchecked cast lets one object serve every T, since the function never reads its
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> alwaysTrue(): (T) -> Boolean = alwaysTrueFunction as (T) -> Boolean
    fun emptyFunction3(): (Any?, Any?, Any?) -> Unit = unitFunction3

    private val alwaysTrueFunction: (Any?) -> Boolean = TrueFunction1
    private val unitFunction3: (Any?, Any?, Any?) -> Unit = UnitFunction3
    private val identityFunction1: (Any?) -> Any? = IdentityFunction1
    private val nullFunction1: (Any?) -> Any? = NullFunction1
    private val unitFunction1: (Any?) -> Unit = UnitFunction1
    private val unitFunction2: (Any?, Any?) -> Unit = UnitFunction2
}
