/*
 * A readable, streamable state whose value can be replaced or compare-and-set.
 */
package common

interface StateHolder<T> :
    ReadableState<T>, SharedStream<T> {
    override fun getValue(): T

    fun setValue(newValue: T)

    fun compareAndSet(expect: T, update: T): kotlin.Boolean
}
