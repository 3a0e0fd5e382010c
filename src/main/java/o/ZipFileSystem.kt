package o

import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.Inflater

/**
 * Read-only file system over the entries of a zip file.
 *
 * @property zipPath path of the zip file inside [delegate]
 * @property delegate the file system the zip file is read from
 * @param entries a map containing all entries, keyed by their path
 */

internal class ZipFileSystem(private val zipPath: Path, private val delegate: FileSystem, entries: Map<Path, ZipEntry>) : FileSystem() {

    private companion object {
        /**
         * Lookups resolve every path against this root, so keys in entries must be in that
         * resolved absolute form.
         */
        val ROOT: Path = PathUtils.toPath("/", false)
    }

    /**
     * a map containing all entries available in this system.
     */
    private val entries: Map<Path, ZipEntry> = entries

    override fun getEntry(arg: Path): FileMetadata? {
        // An unknown path returns null rather than throwing.
        val entry = entries[PathUtils.resolve(ROOT, arg, true)] ?: return null
        val isDir = entry.isDirectory
        // Directories report no size; files report the uncompressed size.
        val basicMetadata = FileMetadata(!isDir, isDir, null, if (isDir) null else entry.size, null, entry.lastModifiedAtMillis, null)
        // Without a local header offset there is nothing more to read.
        if (entry.offset == -1L) return basicMetadata
        val source: BufferedSource = delegate.getChannel(zipPath).use {
            RealBufferedSource(it.source(entry.offset))
        }
        // Reads the local header at the entry offset, starting from the central-directory
        // metadata.
        return source.use { ZipHeaders.readOrSkipLocalHeader(it, basicMetadata)!! }
    }

    override fun getChannel(arg: Path): FileHandle {
        // Random access is not supported; content is only read through openStream.
        throw UnsupportedOperationException("not implemented yet!")
    }

    /**
     * List all entries from the path passed in.
     *
     * @param arg the path to a directory inside our zipFile
     * @return a list of paths representing file entries inside the
     * given directory
     */

    override fun listEntries(arg: Path): List<Path> {
        // A missing path is reported as not a directory.
        val entry = entries[PathUtils.resolve(ROOT, arg, true)]
            ?: throw IOException("not a directory: $arg")
        return entry.children.toList()
    }

    /**
     * Read from zipfile
     */

    override fun openStream(arg: Path): Source {
        val entry = entries[PathUtils.resolve(ROOT, arg, true)]
            ?: throw FileNotFoundException("no such file: $arg")

        val stream: BufferedSource = delegate.getChannel(zipPath).use {
            RealBufferedSource(it.source(entry.offset))
        }
        // Skips the local file header in front of the entry data.
        ZipHeaders.readOrSkipLocalHeader(stream, null)

        // Method 0 means stored, so the bytes are returned as they are; every other method is
        // inflated as deflate.
        return if (entry.compressionMethod == 0) {
            FixedLengthSource(
                stream,
                entry.size,
                true
            )
        } else {
            // Caps raw reads at compressedSize so the inflater does not read past this entry's
            // data.
            val buffer = FixedLengthSource(
                stream,
                entry.compressedSize,
                true
            )

            // nowrap is true because zip entries hold raw deflate data with no zlib header or
            // checksum.
            val inflater = Inflater(true)
            val iis = InflaterSource(buffer, inflater)
            FixedLengthSource(
                iis,
                entry.size,
                false
            )
        }
    }

    /**
     * Write to zipfile
     */

    override fun newChannel(arg: Path, opts: Boolean): Sink = throw IOException("zip file systems are read-only")

    /**
     * Every write operation always throws.
     */
    override fun createChannel(arg: Path, opts: Boolean): Sink = throw IOException("zip file systems are read-only")

    override fun createDirectory(arg: Path, opts: Boolean): Unit = throw IOException("zip file systems are read-only")

    override fun copy(arg1: Path, arg2: Path): Unit = throw IOException("zip file systems are read-only")

    override fun removeEntry(arg: Path, recursive: Boolean): Unit = throw IOException("zip file systems are read-only")
}
