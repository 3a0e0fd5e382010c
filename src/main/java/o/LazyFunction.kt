/*
 * Extends a reflected property with a setter that is built once on first request and then cached.
 * The nested Caller is that setter and reports its owner as both the property and the property
 * owner.
 */
package o

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl

public class LazyFunction<D, E, V>(
    container: KDeclarationContainerImpl,
    name: PropertyDeclaration
) : ReflectedProperty<D, E, V>(container, name),
    MutableReflectedProperty<D, E, V> {

    // The setter is created on first use.
    private val lazyCaller = LazyValues.Cached { Caller(this) }

    override fun getSetter(): SettableProperty.Setter {
        return lazyCaller.invoke()
    }

    public class Caller<D, E, V>(
        private val owner: LazyFunction<D, E, V>
    ) : BasicProperty.Setter<V>(),
        ReceiverPairSetter<D, E, V> {

        override fun property(): BasicProperty = owner

        override fun propertyOwner(): MutablePropertyBase = owner

        /**
         * Forwards the three arguments to call on the owner's cached Caller, so every invocation
         * goes through the one lazily created instance.
         */
        override fun invoke(d: D, e: E, v: V) {
            owner.lazyCaller.invoke().call(d, e, v)
        }
    }
}
