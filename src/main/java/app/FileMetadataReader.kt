package app

import okio.FileMetadata
import okio.FileSystem
import okio.Path

/** Okio's metadata of a path: a missing path throws FileNotFoundException. */
object FileMetadataReader {
    @JvmStatic
    fun readMetadata(fileSystem: FileSystem, path: Path): FileMetadata = fileSystem.metadata(path)
}
