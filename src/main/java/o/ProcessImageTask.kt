/*
 * Runs LoadUriCoroutine for the given helper and URI, with false as the default result.
 */
package o

import android.net.Uri

internal class ProcessImageTask(drawable: ImageProcessingHelper, uri: Uri) : CoroutineTask<ImageResult>(LoadUriCoroutine(drawable, uri)) {
    override fun defaultResult(): Any {
        return false
    }
}
