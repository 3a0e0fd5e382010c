/*
 * Builds a file's cache key from its path. When enabled, it adds the last-modified time, so a
 * changed file gets a new key.
 */
package app

import java.io.File

class FileKeyProvider(
    private val addLastModifiedToFileCacheKey: Boolean,
) : KeyProvider<File> {
    override fun key(
        data: File,
        signature: KeyOptions,
    ): String =
        if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
}
