/*
 * Mutable key-set view over a MapBuilder. Size, lookups, clearing and iteration go straight to the
 * backing map, so changes show on both sides and nothing is copied. Adding always throws, since a
 * key cannot enter without a value, and bulk removals first reject a map whose isReadOnly flag is
 * set.
 */
package o

import kotlin.collections.builders.MapBuilder

internal class TrackTintList<E>(private val backing: MapBuilder<E, *>) : MutableSetBase<E>(), MutableSet<E> {

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun clear() = backing.clear()

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * A non-negative result from backing.extraCallbackWithResult counts as a removed element, and
     * a negative one as no match.
     */
    override fun remove(element: E): Boolean = backing.extraCallbackWithResult(element) >= 0

    override fun iterator(): MutableIterator<E> = MapBuilder.onMessageChannelReady(backing)

    override fun removeAll(elements: Collection<E>): Boolean {
        if (backing.isReadOnly) throw UnsupportedOperationException()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        if (backing.isReadOnly) throw UnsupportedOperationException()
        return super.retainAll(elements)
    }
}
