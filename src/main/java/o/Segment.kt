package o

/**
 * Holds readable bytes in data between pos (inclusive) and limit (exclusive), linked to other
 * segments through next and prev.
 */
class Segment {
    /**
     * The next segment in a linked or circularly-linked list. If this is the only
     * segment in the list, a self-cycle.
     */
    @JvmField
    var next: Segment? = null

    /**
     * The previous segment in a circularly-linked list. If this is the only
     * segment in the list, a self-cycle.
     */
    @JvmField
    var prev: Segment? = null

    /** The actual bytes of this segment. */
    @JvmField
    val data: ByteArray

    /** The next byte of application data byte to read in this segment.  */
    @JvmField
    var pos: Int = 0

    /** The first byte of available data ready to be written to.  */
    @JvmField
    var limit: Int = 0

    /** True if other segments use the same byte array.  */
    @JvmField
    var shared: Boolean = false

    /** True if this segment owns the byte array and can append to it, extending `limit`.  */
    @JvmField
    var owner: Boolean = false

    internal constructor() {
        // writeTo treats 8192 as the capacity limit for every segment.
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    internal constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /**
     * Returns a new segment that owns a private copy of this segment's bytes, with the same
     * `pos` and `limit`.
     */
    internal fun unsharedCopy(): Segment {
        // Copying the whole array keeps pos and limit valid in the copy.
        return Segment(data.copyOf(data.size), pos, limit, false, true)
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if
     * the list is now empty.
     */
    internal fun pop(): Segment? {
        // A segment whose next is itself is the only element, so popping it leaves the list empty.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list. Returns the pushed
     * segment.
     */
    internal fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        if (sink.limit + byteCount > 8192) {
            // Not enough room at the end: shift the sink's unread bytes to the front first
            if (sink.shared) throw IllegalArgumentException()
            // Unread bytes plus byteCount must fit in 8192; e.g. pos 3000, limit 8000, byteCount
            // 2000: 5000 bytes shift to 0, the new limit is 5000, and the write ends at 7000.
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // The caller must keep byteCount within limit - pos; it is not checked here.
        System.arraycopy(data, pos, sink.data, sink.limit, pos + byteCount - pos)
        sink.limit += byteCount
        pos += byteCount
    }
}
