package o

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * HTTP header field with a name and a value, both held as UTF-8 bytes.
 */
class HeaderField(@JvmField val name: ByteString, @JvmField val value: ByteString) {

    /** Creates a header field from a UTF-8 encoded `name` and `value`.  */
    constructor(name: String, value: String) : this(name.encodeUtf8(), value.encodeUtf8()) {}

    /** Creates a header field with `name` and a UTF-8 encoded `value`.  */
    constructor(name: ByteString, value: String) : this(name, value.encodeUtf8()) {}

    /**
     * Size in bytes of this entry, including the 32-byte overhead.
     */
    @JvmField
    val size: Int

    init {
        // Each entry counts 32 bytes beyond its name and value bytes; name "a" and value "bc" give
        // 1 + 32 + 2 = 35.
        this.size = name.size + 32 + value.size
    }

    override fun toString(): String {
        return name.utf8() + ": " + value.utf8()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal when the name and value bytes match; hashCode combines the same two fields, so the
        // two stay consistent.
        return other is HeaderField
                && name == other.name
                && value == other.value
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Every pseudo-header name below begins with PSEUDO_PREFIX.
     */
    companion object {
        @JvmField
        val PSEUDO_PREFIX: ByteString = ":".encodeUtf8()
        @JvmField
        val RESPONSE_STATUS: ByteString = ":status".encodeUtf8()
        @JvmField
        val TARGET_METHOD: ByteString = ":method".encodeUtf8()
        @JvmField
        val TARGET_PATH: ByteString = ":path".encodeUtf8()
        @JvmField
        val TARGET_SCHEME: ByteString = ":scheme".encodeUtf8()
        @JvmField
        val TARGET_AUTHORITY: ByteString = ":authority".encodeUtf8()
    }
}
