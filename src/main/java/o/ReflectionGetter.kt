/*
 * Reads a property with one receiver through reflection. A single lazily made Holder answers all
 * three accessor queries. get passes the receiver to the holder's call and casts the result to V.
 * Holder's invoke routes back to the owner's get, so the property and its getter share one read
 * path. getDelegate resolves the delegate source member once and passes it to computeDelegate with
 * a null second receiver.
 */
package o

import kotlin.LazyThreadSafetyMode
import java.lang.reflect.Member
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl

open class ReflectionGetter<T, V> : ReflectedProperty<V>, OneArgProperty<T, V> {
    private val getterHolder: ReflectLazy.Value<ReflectionGetter.Holder<T, V>> = ReflectLazy.Value { Holder(this) }
    /**
     * PUBLICATION mode lets threads racing on first access each compute a value, but only the
     * first one stored is kept.
     */
    private val delegateMember: LazyValue<Member> = LazyValues.create(LazyThreadSafetyMode.PUBLICATION) { computeDelegateSource() }

    constructor(container: KDeclarationContainerImpl, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: KDeclarationContainerImpl, descriptor: PropertyDescription) : super(container, descriptor)

    override fun getReceiverGetter(): OneArgProperty.Accessor<T, V> {
        return getterHolder.invoke()
    }

    override fun getGetter(): ReadableProperty.Accessor<V> {
        return getterHolder.invoke()
    }

    final override fun getAccessor(): ReflectedProperty.Accessor<V> {
        return getterHolder.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: T): V {
        // This goes through call rather than the holder's invoke, because invoke routes back here.
        return getterHolder.invoke().call(receiver) as V
    }

    override fun getDelegate(receiver: T): Any? {
        return computeDelegate(delegateMember.value, receiver, null)
    }

    override fun invoke(receiver: T): V {
        return get(receiver)
    }

    class Holder<T, V>(private val owner: ReflectionGetter<T, out V>) : ReflectedProperty.Accessor<V>(), OneArgProperty.Accessor<T, V> {

        final override fun getReflectedProperty(): ReflectedProperty<*> {
            return owner
        }

        final override fun getReadableProperty(): ReadableProperty<*> {
            return owner
        }

        final override fun invoke(receiver: T): V {
            return owner.get(receiver)
        }
    }
}
