package o

import java.io.FileNotFoundException
import java.io.IOException

/**
 * A missing entry raises FileNotFoundException naming the file instead of returning null.
 */
@Throws(IOException::class)
fun StreamUseCaseUtil.requireEntry(file: getAllOutputSizesByFormat): `lambda$onCaptureSequenceCompleted$1$androidx_camera_camera2_internal_ProcessingCaptureSession$2` {
	return onNavigationEvent(file) ?: throw FileNotFoundException("no such file: $file")
}
