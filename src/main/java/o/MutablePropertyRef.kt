package o

/**
 * Extends a readable property reference with a setter whose call returns Unit.
 */
interface MutablePropertyRef<V> : PropertyRef<V> {

    val setter: Setter<V>

    interface Setter<V> : PropertyRef.Accessor<V>, FunctionRef<Unit>
}
