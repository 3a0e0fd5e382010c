/*
 * Returns a path's metadata, throwing FileNotFoundException naming the path when metadataOrNull
 * finds none.
 */
package o

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileMetadata
import okio.FileSystem
import okio.Path

@Throws(IOException::class)
fun FileSystem.requireEntry(file: Path): FileMetadata {
	return metadataOrNull(file) ?: throw FileNotFoundException("no such file: $file")
}
