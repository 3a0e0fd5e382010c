package o

import java.util.RandomAccess

/**
 * Read-only view of [list] that starts at [offset] and holds [itemCount] elements.
 */
public class OffsetList<E>(list: List<E>) : WorkBriefing<E>(), RandomAccess {
    /**
     * offset and itemCount both start at 0, so the view is empty until they are set.
     */
    @JvmField
    internal var offset: Int = 0

    @JvmField
    internal var itemCount: Int = 0

    @JvmField
    internal val list: List<E> = list

    override fun get(index: Int): E {
        // Bounds use itemCount, not list.size. With offset 2, index 0 reads list[2].
        WorkBriefing.checkElementIndex(index, this.itemCount)
        return this.list[this.offset + index]
    }

    override val size: Int
        get() = itemCount
}
