/*
 * Keeps coroutine heap nodes in a binary min-heap stored in an array. Each node records its own
 * index and owning heap, so it can be removed in place. The public entry points synchronize on the
 * heap object and then rely on removeAt, siftUp, siftDown and swap, which keep the index fields in
 * step with the array positions. Removed slots are nulled and the node is detached.
 */
@file:OptIn(InternalCoroutinesApi::class)

package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ThreadSafeHeapNode

open class PriorityHeap<T> where T : ThreadSafeHeapNode, T : Comparable<T> {
    @JvmField
    var queue: Array<T?>? = null

    @JvmField
    @Volatile
    var _size: Int = 0

    fun peek(): T? = synchronized(this) {
        queue?.get(0)
    }

    fun poll(): T? = synchronized(this) {
        if (_size > 0) removeAt(0) else null
    }

    fun remove(element: T): Boolean = synchronized(this) {
        if (element.heap == null) {
            false
        } else {
            val index = element.index
            DebugChecks.check()
            removeAt(index)
            true
        }
    }

    fun removeAt(i: Int): T {
        DebugChecks.check()
        val removed: Array<T?> = queue!!
        --_size

        if (i < _size) {
            swap(i, _size)
            val parent = (i - 1) / 2

            // The last element, moved into slot i, rises if it is smaller than its new parent and
            // otherwise may sink. For example, with [1,3,2,5], removeAt(1) swaps to give [1,5,2];
            // 5 is not below 1, and siftDown stops because slot 1 has no child.
            if (i > 0 && removed[i]!!.compareTo(removed[parent]!!) < 0) {
                swap(i, parent)
                siftUp(parent)
            } else siftDown(i)
        }

        val ret: T = removed[_size]!!

        DebugChecks.check()
        ret.heap = null
        ret.index = -1
        removed[_size] = null

        return ret
    }

    fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            val removed = queue!!
            val parent = (index - 1) / 2
            if (removed[parent]!! <= removed[index]!!) {
                break
            }
            swap(index, parent)

            index = parent
        }
    }

    private fun siftDown(index: Int) {
        var newIndex = index
        while (true) {
            var child = newIndex * 2 + 1

            if (child >= _size) break
            val removed: Array<T?> = queue!!
            val rightChild = child + 1

            // Picks the smaller child, so the parent that is swapped down stays no larger than
            // both children.
            if (rightChild < _size &&
                removed[rightChild]!!.compareTo(removed[child]!!) < 0
            ) {
                child = rightChild
            }

            if (removed[newIndex]!!.compareTo(removed[child]!!) > 0) {
                swap(newIndex, child)

                newIndex = child
            } else {
                break
            }
        }
    }

    private fun swap(i: Int, j: Int) {
        val removed = queue!!
        val `val` = removed[j]!!
        val ref = removed[i]!!
        removed[i] = `val`
        removed[j] = ref
        `val`.index = i
        ref.index = j
    }
}
