/*
 * Serves a local File to the image loader as a disk-sourced decode source, with the MIME type
 * looked up from the file extension. The Factory builds one fetcher for each request's data.
 */
package app

import android.webkit.MimeTypeMap
import coil.decode.DataSource
import java.io.File

class FileImageFetcher(private val file: File) : ImageFetcher {

    override suspend fun fetch(): ImageFetchResult {
        val path = file.toString()

        return SourceFetchResult(FileDecodeSource(
                PathParsing.toPath(path, false),
                FileSystems.SYSTEM, null, null, null
        ), MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.name.substringAfterLast('.', "")), DataSource.DISK)
    }

    class Factory : ImageFetcher.Factory {
        override fun create(data: Any?, options: ImageRequestOptions): ImageFetcher {
            // The cast expects data to be a File.
            return FileImageFetcher(data as File)
        }
    }
}
