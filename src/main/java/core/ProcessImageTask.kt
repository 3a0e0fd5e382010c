/*
 * Turns callback-based processing of one image Uri into a suspending task that waits until the
 * continuation handed to the callback adapter is resumed. Its defaultValue is false.
 */
package core

import android.net.Uri
import kotlin.coroutines.suspendCoroutine

class ProcessImageTask(
        imageProcessingHelper: ImageProcessingHelper,
        uri: Uri
) : SuspendTask<ImageResult>({
        suspendCoroutine { continuation ->
            ImageProcessingHelper.process(
                    imageProcessingHelper,
                    uri,
                    CallbackAdapters.ContinuationCallback(continuation),
                    null
            )
        }
})
{
    override fun defaultValue(): Any? = false
}
