/*
 * Contract for a read-only property delegate that gives a V for an owner T.
 */
package o

import kotlin.reflect.KProperty

interface ValueDelegate<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
