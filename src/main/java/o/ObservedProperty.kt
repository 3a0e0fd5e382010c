package o

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegate that stores a value and lets subclasses veto or react to writes: setValue asks
 * beforeChange with the old and new values, stores the new value only if it returns true, and then
 * calls afterChange.
 */
abstract class ObservedProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value: V = initialValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }

        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
