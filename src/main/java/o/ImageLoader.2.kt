/*
 * Each instance creates a fixed pool of four worker threads. The companion's failure handler logs
 * an image-load error under the "BackendModule" tag and posts an ImageLoadFailureRunnable to the
 * main thread, carrying both listeners, the exception and the response metadata.
 */
package o

import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoader {

    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    companion object {
        // Logs the failure and reports it to the callbacks on the main thread
        private fun onImageLoadFailed(
            logTag: String,
            onSuccess: SuccessListener<Void, File>,
            onFailure: FailureListener<Void>,
            metaDto: ResponseMetaDTO,
            throwable: Exception,
        ) {
            TwLog.error(
                "BackendModule",
                throwable,
                "failed to load image"
            )
            // The callbacks are delivered from the main thread, not the thread that hit the
            // failure.
            DispatchQueueHelper.runInMainThread(ImageLoadFailureRunnable(onSuccess, onFailure, throwable, metaDto))
        }
    }
}
