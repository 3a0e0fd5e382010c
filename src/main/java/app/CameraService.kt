/*
 * Holds the CameraX state for one camera session: the chosen lens selector, the camera provider,
 * an image-capture use case and an optional photo callback. The static bindCamera resolves the
 * provider future, builds a preview on the given surface, picks a lens and binds the preview to a
 * lifecycle owner. cameraProvider and cameraSelector are lateinit, so bindCamera must run before
 * they are read. ImageSaveCallback reads callback when a save finishes.
 */
package app

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Inject
import o.Logger

class CameraService @Inject constructor (
    @ApplicationContext
    val context: Context
) {
    lateinit var cameraSelector: CameraSelector
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var imageCapture: ImageCapture
    var callback: PhotoCallback? = null

    companion object {
        const val TAG = "CameraService"

        @JvmStatic
        fun bindCamera(
            cameraService: CameraService,
            cameraProvider: ListenableFuture<*>,
            surfaceProvider: Preview.SurfaceProvider,
            preferBackCamera: Boolean,
            lifecycleOwner: LifecycleOwner
        ) {
            // get() blocks until the future completes and throws if it failed; the cast throws if
            // the result isn't a ProcessCameraProvider.
            cameraService.cameraProvider = cameraProvider.get() as ProcessCameraProvider
            val preview = Preview.Builder()
                .build()
                .apply { setSurfaceProvider(surfaceProvider) }

            // The requested lens wins if present, then the other lens with a warning, otherwise
            // this throws. For example, preferBackCamera = false on a device with only a back
            // camera fails the first two checks, so the third returns true and logs a warning.
            val useBack =
                if (preferBackCamera && cameraService.cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA))
                    true

                else if (!preferBackCamera && cameraService.cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA))
                    false

                else if (cameraService.cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    Logger.logWarning(TAG, "Requested front camera but using back")
                    true
                } else if (cameraService.cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    Logger.logWarning(TAG, "Requested back camera but using front")
                    false
                } else {
                    throw IllegalStateException("Back and front camera are unavailable")
                }

            cameraService.cameraSelector = CameraSelector.Builder()
                .requireLensFacing(
                    if (useBack)
                        CameraSelector.LENS_FACING_BACK
                    else
                        CameraSelector.LENS_FACING_FRONT
                )
                .build()

            // Unbinding first releases use cases bound by an earlier call, so after this only the
            // new preview is bound.
            cameraService.cameraProvider.unbindAll()
            cameraService.cameraProvider.bindToLifecycle(lifecycleOwner, cameraService.cameraSelector, preview)
        }
    }

    /**
     * Receives the outcome of a photo save, relayed by ImageSaveCallback.
     */
    interface PhotoCallback {
        fun onSuccess(photoUri: Uri)
        fun onFailure()
    }
}
