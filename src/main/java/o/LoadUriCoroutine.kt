package o

import android.net.Uri

import kotlin.coroutines.suspendCoroutine

// Turns the callback-based image processing call into a suspending one.
internal class LoadUriCoroutine(private val imageProcessingHelper: ImageProcessingHelper, private val uri: Uri) : suspend () -> ImageResult {
    /**
     * The coroutine stays suspended until the callback resumes the continuation; if the callback
     * never fires, the caller waits forever.
     */
    override suspend fun invoke(): ImageResult {
        return suspendCoroutine { continuation ->
            ImageProcessingHelper.processImage(this.imageProcessingHelper, this.uri, ImageCallbacks.ContinuationCallback(continuation), null)
        }
    }
}
