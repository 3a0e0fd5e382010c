package o

import kotlin.properties.ReadOnlyProperty

/**
 * Kotlin's ReadOnlyProperty under the name the value properties extend.
 */
internal interface PropertyAccessor<T, V> : ReadOnlyProperty<T, V>
