/*
 * Observer of the capture activity's preview stream state. When the state becomes STREAMING, it
 * sizes an image capture use case to the preview view, binds it to the activity's lifecycle
 * through the camera service's provider and selector, and enables the take-picture button. Other
 * states are ignored.
 */
package o;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Observer;

import app.CameraService;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewStateObserver implements Observer
{
    private CaptureImageActivity activity;
    
    public PreviewStateObserver(final CaptureImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final CaptureImageActivity captureImageActivity = this.activity;
        if ((PreviewView.StreamState)o == PreviewView.StreamState.STREAMING) {
            // The target size is the preview view's current pixel size, so a 1080 by 1920 view
            // asks for a 1080x1920 capture.
            final android.util.Size size = new android.util.Size(captureImageActivity.cameraStreamPreviewView.getWidth(), captureImageActivity.cameraStreamPreviewView.getHeight());
            final CameraService camera = captureImageActivity.camera;
            final CameraService.PhotoCallback captureCallback = captureImageActivity.captureCallback;
            Intrinsics.checkNotNullParameter(size, "");
            Intrinsics.checkNotNullParameter(captureImageActivity, "");
            Intrinsics.checkNotNullParameter(captureCallback, "");
            // The capture use case is bound only once, on the first streaming state.
            if (camera.imageCapture == null) {
                // The photo callback is set on the service before the use case is built and bound.
                camera.setCallback(captureCallback);
                final ImageCapture.Builder builder = new ImageCapture.Builder();
                builder.setTargetResolution(size);
                // Mode 0 is CameraX's CAPTURE_MODE_MAXIMIZE_QUALITY.
                builder.setCaptureMode(0);
                camera.imageCapture = builder.build();
                ProcessCameraProvider cameraProvider;
                // The service's provider and selector must already be set; if either is null, an
                // uninitialized property exception is thrown.
                if ((cameraProvider = camera.cameraProvider) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    cameraProvider = null;
                }
                CameraSelector cameraSelector;
                if ((cameraSelector = camera.cameraSelector) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    cameraSelector = null;
                }
                cameraProvider.bindToLifecycle(captureImageActivity, cameraSelector, new UseCase[] { (UseCase)camera.imageCapture });
            }
            // Runs on every streaming notification, including those after the use case already
            // exists.
            captureImageActivity.btnTakePicture.setEnabled(true);
        }
    }
}
