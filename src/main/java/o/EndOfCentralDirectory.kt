/*
 * Immutable holder for an entry count, a central directory offset and a comment byte count.
 */
package o

internal class EndOfCentralDirectory(
    val entryCount: Long,
    val centralDirectoryOffset: Long,
    val commentByteCount: Int,
)
