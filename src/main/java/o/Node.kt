/*
 * Gives nodes of a concurrent doubly linked list volatile next and prev links, with atomic field
 * updaters for compare-and-set changes to those links. A next link equal to removedMarker() counts
 * as no successor. cleanupLinks skips removed neighbours on both sides, splices the live ones
 * together, and repeats if either was removed meanwhile.
 */
package o

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class Node<N : Node<N>>(prev: N?) {
    @JvmField
    @Volatile
    var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    abstract val isRemoved: Boolean

    /**
     * Links the nearest live neighbours of this node to each other, repeating until both are live.
     */
    fun cleanupLinks() {
        fence()
        fence()
        do {
            var prev = _prev as Node<*>?
            while (prev != null && prev.isRemoved) {
                prev = prev._prev as Node<*>?
            }
            fence()
            // Precondition: this node has a successor, since the !! throws when next is null or
            // the removed marker.
            var next = _next.let { if (it === removedMarker()) null else it as Node<*>? }!!
            while (next.isRemoved) {
                next = next._next.let { if (it === removedMarker()) null else it as Node<*>? }!!
            }
            next._prev = prev
            prev?._next = next
        } while (next.isRemoved || prev != null && prev.isRemoved)
    }

    val isTail: Boolean
        get() = _next.let { if (it === removedMarker()) null else it as Node<*>? } == null

    companion object {
        /**
         * newUpdater requires the named field to be volatile and of the given type, so _next and
         * _prev must stay volatile Any? fields.
         */
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                Node::class.java,
                Any::class.java,
                "_next"
            )

        @JvmField
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                Node::class.java,
                Any::class.java,
                "_prev"
            )

        @JvmStatic
        fun nextOf(node: Node<*>): Any? = node._next
    }
}
