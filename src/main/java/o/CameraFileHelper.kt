package o

import android.content.Context
import java.io.File
import javax.inject.Inject

/**
 * The file the camera writes a P2P photo to. It is always the same file in the cache, so the URI
 * handed to the camera and the one read back after the result point at the same picture.
 */
class CameraFileHelper @Inject constructor() {
    fun createImageFile(context: Context): File {
        val directory = File(context.cacheDir, "images")
        directory.mkdirs()
        return File(directory, "P2P_CAMERA.jpg")
    }
}
