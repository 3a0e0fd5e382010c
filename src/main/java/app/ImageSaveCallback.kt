/*
 * Forwards CameraX photo-save results to the PhotoCallback held by CameraService. The callback is
 * read when the result arrives, so any result that comes while it is null is only logged.
 */
package app

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import o.Logger

class ImageSaveCallback(
    private val cameraService: CameraService,
    private val file: File
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        Logger.logInfo(CameraService.TAG, "Photo capture success")

        with(cameraService.callback) {
            if (this == null)
                return

            // savedUri can be null, so the URI of the target file is used instead.
            val uri = outputFileResults.savedUri ?: Uri.fromFile(file)
            onSuccess(uri)
        }
    }

    override fun onError(exception: ImageCaptureException) {
        Logger.logWarning(CameraService.TAG, "Photo capture failed!")

        with(cameraService.callback) {
            if (this != null) {
                onFailure()
            }
        }
    }
}
