/*
 * Mutable view over the values of a MapBuilder. Size, containment and clear act on the backing map
 * directly, and iteration comes from MapBuilder.asBinder. Adding always throws, and every removal
 * path rejects a read-only map.
 */
package o

import kotlin.collections.builders.MapBuilder

internal class TrackTintMode<V>(private val backing: MapBuilder<*, V>) : MutableCollectionBase<V>(), MutableCollection<V> {
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    override fun clear() = backing.clear()

    override fun iterator(): MutableIterator<V> = MapBuilder.asBinder(backing)

    override fun remove(element: V): Boolean {
        if (backing.isReadOnly) throw UnsupportedOperationException()
        // The first ICustomTabsCallback overload looks up an index for the value, and the second
        // then takes that index. A negative index means no match, so nothing is removed and false
        // is returned.
        val i = backing.ICustomTabsCallback(element)
        if (i < 0) return false
        backing.ICustomTabsCallback(i)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        if (backing.isReadOnly) throw UnsupportedOperationException()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        if (backing.isReadOnly) throw UnsupportedOperationException()
        return super.retainAll(elements)
    }
}
