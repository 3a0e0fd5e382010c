/*
 * Runs an ImageFileAction as a background task that neither retries nor caches its result.
 */
package o

import java.io.File

class ImageFileTask internal constructor(action: ImageFileAction) : BackgroundTask<File>(action) {
    override fun shouldRetry(): Any = false

    override fun shouldCache(): Any = false
}
