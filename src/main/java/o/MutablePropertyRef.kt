package o

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty as PropertyRef

/**
 * Extends a readable property reference with a setter whose call returns Unit.
 */
interface MutablePropertyRef<V> : PropertyRef<V> {

    val setter: Setter<V>

    interface Setter<V> : PropertyRef.Accessor<V>, KFunction<Unit>
}
