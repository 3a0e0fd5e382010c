/*
 * Provides okio's system file system on top of java.nio. metadataOrNull reads attributes without
 * following links and returns null when the file system refuses the read. atomicMove renames in
 * one step and converts java.nio failures into java.io exception types. The suppressions at the
 * top allow subclassing okio's JvmSystemFileSystem, which okio does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import okio.FileMetadata
import okio.JvmSystemFileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * Reads file attributes and performs atomic moves through java.nio, bridging Path to java.nio
 * paths by their string form.
 */
internal class NioSystemFileSystem : JvmSystemFileSystem() {

    @Throws(IOException::class)
    override fun metadataOrNull(path: Path): FileMetadata? {
        val nioPath = Paths.get(path.toString())
        val nioAttrs = try {
            // NOFOLLOW_LINKS makes a symlink describe itself, so isSymbolicLink can be true and
            // the target is read separately below; NoSuchFileException is a FileSystemException,
            // so a missing path returns null.
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // Missing files (and other reasons?) won't cause a failure here.
            return null
        }

        val symlinkTarget = if (nioAttrs.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
        // The link target string is turned back into an okio Path without normalizing it.
        return FileMetadata(
            nioAttrs.isRegularFile,
            nioAttrs.isDirectory,
            symlinkTarget?.toString()?.toPath(false),
            nioAttrs.size(),
            nioAttrs.creationTime()?.toMillisOrNull(),
            nioAttrs.lastModifiedTime()?.toMillisOrNull(),
            nioAttrs.lastAccessTime()?.toMillisOrNull(),
        )
    }

    // A zero timestamp is treated as unavailable.
    private fun FileTime.toMillisOrNull() = toMillis().takeIf { it != 0L }

    @Throws(IOException::class)
    override fun atomicMove(source: Path, target: Path) {
        try {
            // REPLACE_EXISTING lets the move overwrite an existing target instead of failing.
            Files.move(
                Paths.get(source.toString()),
                Paths.get(target.toString()),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (e: NoSuchFileException) {
            // A missing path becomes FileNotFoundException and keeps the java.nio message.
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun toString() = "NioSystemFileSystem"
}
