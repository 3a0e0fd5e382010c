/*
 * Pairs a producer function with a conflated channel of LoadState values and keeps the current
 * state in a mutable field; the enabled and visible hooks default to true.
 */
package app

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

open class StateLoader<T> private constructor(
    val impl: Channel<LoadState<T>>,
    val producer: (FlowCollector<in T>) -> Any?
) {

    var toolbar: LoadState<T> = LoadState()

    constructor(length: (FlowCollector<in T>) -> Any?) : this(Channel(-1), length)

    public open fun enabledState(): Any = true

    public open fun visibleState(): Any = true

}
