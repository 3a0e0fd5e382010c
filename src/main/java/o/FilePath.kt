/*
 * Holds a path as raw bytes and answers path queries (segments, name, root, parent, drive letter)
 * by scanning those bytes for '/' and '\'. Root length, last-separator lookup and the dot and
 * slash constants come from FilePaths, so each method reads the bytes the same way that helper
 * does. Equality, hashing and ordering compare only the bytes, so two spellings of one location
 * are different values. resolve and fromFile turn text into bytes through FilePaths before a new
 * path is built.
 */
package o

import java.io.File
import okio.ByteString

class FilePath(val bytes: ByteString) : Comparable<FilePath> {

    /**
     * Rebuilt on each read. For "a/b\c/", start is 0 when there is no root, components "a", "b"
     * and "c" are cut at indices 1, 3 and 5, and start ends at 6, which equals the size, so no
     * empty last segment is added. "a//b" yields an empty middle segment.
     */
    val segments: List<ByteString>
        get() {
            val lambda = mutableListOf<ByteString>()
            var start = FilePaths.rootLength(this)
            if (start == -1) {
                start = 0
            } else if (start < bytes.size &&
                bytes[start] == '\\'.code.toByte()) {
                start++ // Skip a backslash following the root.
            }

            // Join components, splitting on '/' and '\'.
            for (i in start until bytes.size) {
                if (bytes[i] == '/'.code.toByte() ||
                    bytes[i] == '\\'.code.toByte()) {
                    lambda.add(bytes.substring(start, i)) // Add the component.
                    start = i + 1 // Skip the slash.
                }
            }

            // Add the final component. If start == data.size that means the path ends with a slash.
            if (start < bytes.size) {
                lambda.add(bytes.substring(start, bytes.size))
            }

            return lambda
        }

    fun driveLetter(): Char? {
        // A drive needs at least two bytes and no FilePaths.slash(). Byte 1 must then be ':' and
        // byte 0 an ASCII letter, so "C:" gives 'C' and "1:" gives null.
        if (bytes.indexOf(FilePaths.slash()) != -1 || bytes.size < 2) return null
        if (bytes[1] != ':'.code.toByte()) return null
        val c = bytes[0].toInt().toChar()
        return if (c in 'a'..'z' || c in 'A'..'Z') c else null
    }

    fun name(): String {
        val lastSlash = FilePaths.lastSlashIndex(this)
        val nameBytes = if (lastSlash != -1) {
            bytes.substring(lastSlash + 1)
        } else if (driveLetter() != null && bytes.size == 2) {
            ByteString.EMPTY
        } else {
            bytes
        }
        return nameBytes.utf8()
    }

    fun root(): FilePath? {
        val rootLength = FilePaths.rootLength(this)
        return if (rootLength == -1) null else FilePath(bytes.substring(0, rootLength))
    }

    fun parent(): FilePath? = if (bytes == FilePaths.dot()) {
        null
    } else if (bytes == FilePaths.slash()) {
        null
    } else if (bytes == FilePaths.backslash()) {
        null
    } else if (FilePaths.hasNoParent(this)) {
        null
    } else {
        val lastSlash = FilePaths.lastSlashIndex(this)
        when {
            // A drive, a colon and a separator at index 2 form a root with no parent of its own.
            // Longer paths whose last separator sits there get that three-byte prefix as their
            // parent.
            lastSlash == 2 && driveLetter() != null -> {
                if (bytes.size == 3) null
                else FilePath(
                    bytes.substring(0, 3)
                )
            }
            // A leading backslash followed by a separator at index 1 yields no parent.
            lastSlash == 1 && bytes.startsWith(FilePaths.backslash()) -> null
            lastSlash == -1 && driveLetter() != null -> {
                if (bytes.size == 2) null
                else FilePath(
                    bytes.substring(0, 2)
                )
            }
            // A relative single segment such as "a" gets "." as its parent.
            lastSlash == -1 -> FilePath(FilePaths.dot())
            // A rooted single segment such as "/a" gets the one-byte root "/" as its parent.
            lastSlash == 0 -> FilePath(
                bytes.substring(0, 1)
            )
            else -> FilePath(
                bytes.substring(0, lastSlash)
            )
        }
    }

    /**
     * The text is written into a DataBuffer, converted to a path by FilePaths and then resolved
     * against this path.
     */
    fun resolve(s: String): FilePath {
        val lambda = DataBuffer()
        return FilePaths.resolve(this, FilePaths.bufferToPath(
            lambda.writeString(
                s, 0, s.length
            ), false), false)
    }

    override fun equals(other: Any?): Boolean {
        return other is FilePath && other.bytes == this.bytes
    }

    override fun compareTo(other: FilePath): Int {
        return bytes.compareTo(other.bytes)
    }

    override fun hashCode() = bytes.hashCode()

    override fun toString() = bytes.utf8()

    companion object {
        /** The path separator as a `String`. On Unix-like systems it is `/` and on Windows it is `\`.  */
        @JvmField val SEPARATOR: String = File.separator

        fun fromFile(file: File): FilePath = FilePaths.stringToPath(file.toString(), false)
    }
}
