/*
 * Ignores any argument, null included; one shared instance is exposed.
 */
package o

class EmptyLambda internal constructor() : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {

    }

    companion object {
        val instance = EmptyLambda()
    }
}
