package o

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileMetadata
import okio.FileSystem
import okio.Path as getAllOutputSizesByFormat

/**
 * A missing entry raises FileNotFoundException naming the file instead of returning null.
 */
@Throws(IOException::class)
fun FileSystem.requireEntry(file: getAllOutputSizesByFormat): FileMetadata {
	return metadataOrNull(file) ?: throw FileNotFoundException("no such file: $file")
}
