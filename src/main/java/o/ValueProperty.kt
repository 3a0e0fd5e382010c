package o

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that uses [getValue] and [setValue] operators.
 */
internal interface ValueProperty<T, V> : ReadOnlyProperty<T, V> {
    /**
     * Must be an operator so that `by` delegation can read through it.
     */
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
