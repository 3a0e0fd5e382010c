/*
 * Runs the camera barcode capture used to scan a loyalty card. bind prepares it: it saves the
 * loyalty program and callback, shows the capture view through that callback, sets the symbologies
 * and success feedback, and registers this object as the capture listener. startScanning and
 * stopScanning switch the capture and, when present, the camera on or off together. A scan is not
 * handled inside the listener call. It is posted to the handler as a ProcessScanTask holding this
 * object and the session, and unbind clears such queued tasks and swaps in a default callback.
 */
package common;

import android.os.Handler;

import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import com.belritra.datacapture.barcode.capture.BarcodeCapture;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener;
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.core.common.feedback.Feedback;
import com.belritra.datacapture.core.common.feedback.Vibration;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.source.Camera;
import com.belritra.datacapture.core.source.FrameSourceState;

import java.util.Arrays;

import javax.inject.Inject;

public class BarcodeScanHandler implements LoyaltyScanContract.Scanner, BarcodeCaptureListener {
    private final CaptureController captureController;
    final LoyaltyService loyaltyService;
    private final Handler handler;
    /**
     * Taken from the Loyalty passed to bind; null until the first bind.
     */
    MerchantLoyaltyResponse loyaltyProgram;
    /**
     * Starts as a DefaultLoyaltyScanCallback, and unbind puts a new one back, so outside a bind
     * the field still holds a callback object.
     */
    LoyaltyScanContract.Callback callback = new DefaultLoyaltyScanCallback();
    final LoyaltyNavigation.Navigator navigator;

    @Inject
    public BarcodeScanHandler(LoyaltyService loyaltyService, CaptureController captureController, LoyaltyNavigation.Navigator navigator, Handler handler) {
        this.loyaltyService = loyaltyService;
        this.captureController = captureController;
        this.navigator = navigator;
        this.handler = handler;
    }

    @Override
    public final void bind(Loyalty loyalty, LoyaltyScanContract.Callback callback) {
        this.loyaltyProgram = loyalty.loyaltyProgram;
        this.callback = callback;
        callback.showCaptureView(this.captureController.captureView);
        CaptureController controller = this.captureController;
        controller.enableSymbologies(Arrays.asList(new Symbology[]{Symbology.CODE128, Symbology.UPCE, Symbology.EAN13_UPCA, Symbology.EAN8, Symbology.QR}));
        CaptureController controller2 = this.captureController;
        Vibration vibration = controller2.barcodeCapture.getFeedback().getSuccess().getVibration();
        // Keeps the success vibration but drops the sound
        controller2.barcodeCapture.getFeedback().setSuccess(new Feedback(vibration, null));
        CaptureController controller3 = this.captureController;
        NullChecks.checkNotNull(this, "");
        controller3.barcodeCapture.addListener(this);
    }

    @Override
    public final void startScanning() {
        CaptureController controller = this.captureController;
        controller.barcodeCapture.setEnabled(true);
        Camera camera = controller.camera;
        // Without a camera, only the capture's enabled flag changes.
        if (camera != null) {
            camera.switchToDesiredState(FrameSourceState.ON, null);
        }
    }

    @Override
    public final void stopScanning() {
        CaptureController controller = this.captureController;
        controller.barcodeCapture.setEnabled(false);
        Camera camera = controller.camera;
        // Same null case as in startScanning: the capture is still disabled when there is no
        // camera.
        if (camera != null) {
            camera.switchToDesiredState(FrameSourceState.OFF, null);
        }
    }

    @Override
    public final void unbind() {
        // Drops every callback and message still queued on this handler, including
        // ProcessScanTasks posted by scans before unbind.
        this.handler.removeCallbacksAndMessages(null);
        this.callback = new DefaultLoyaltyScanCallback();
    }

    @Override
    public void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession barcodeCaptureSession, FrameData frameData) {
        // Work is deferred to the handler's thread; because it waits in that queue, unbind can
        // cancel it before it runs.
        this.handler.post(new ProcessScanTask(this, barcodeCaptureSession));
    }

    /**
     * The remaining listener events are ignored; only a completed scan leads to work.
     */
    @Override
    public void onSessionUpdated(BarcodeCapture barcodeCapture, BarcodeCaptureSession barcodeCaptureSession, FrameData frameData) {
    }

    @Override
    public void onObservationStarted(BarcodeCapture barcodeCapture) {
    }

    @Override
    public void onObservationStopped(BarcodeCapture barcodeCapture) {
    }
}
