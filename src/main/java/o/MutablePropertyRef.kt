/*
 * A KProperty with a setter, itself an accessor and Unit function.
 */
package o

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

interface MutablePropertyRef<V> : KProperty<V> {

    val setter: Setter<V>

    interface Setter<V> : KProperty.Accessor<V>, KFunction<Unit>
}
