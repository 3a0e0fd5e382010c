package o

import android.content.Context
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.source.FrameSourceState
import common.PermissionHandler
import common.QrCodeContract

/**
 * The QR code payment page's presenter: asks for the camera, hands the page the capture context's
 * preview and runs the camera while the page is resumed and scanning (the loyalty cards overlay pauses
 * it; a dismissed alert or a tap on the overlay resumes it). Without the camera it shows the rationale.
 */
class QrCodePagePresenter(
    private val context: Context,
    private val permissionHandler: PermissionHandler,
) : QrCodeContract.QrCodePresenter {

    private var view: QrCodeContract.QrCodeView? = null
    private var holder: BarcodeCaptureHolder? = null
    private var resumed = false
    private var scanning = true

    override fun attach(view: QrCodeContract.QrCodeView) {
        this.view = view
        view.setProgressVisible(true)
        if (permissionHandler.hasPermission(context)) onPermissionGranted() else view.requestCameraPermission()
    }

    override fun onPermissionGranted() {
        val view = view ?: return
        if (holder == null) {
            holder = BarcodeCaptureHolder().also {
                it.enableSymbologies(listOf(Symbology.QR))
                view.onCaptureContextReady(it.dataCaptureContext)
            }
        }
        view.setProgressVisible(false)
        updateCamera()
    }

    override fun onPermissionDenied() {
        view?.setProgressVisible(false)
        view?.showRationale()
    }

    override fun onPermissionPermanentlyDenied() = onPermissionDenied()

    override fun onAlertDismissed() = startScanning()

    override fun onOverlayClicked() = startScanning()

    override fun startScanning() {
        scanning = true
        updateCamera()
    }

    override fun stopScanning() {
        scanning = false
        updateCamera()
    }

    private fun updateCamera() {
        val holder = holder ?: return
        val on = resumed && scanning
        holder.barcodeCapture.isEnabled = on
        holder.camera?.switchToDesiredState(if (on) FrameSourceState.ON else FrameSourceState.OFF, null)
    }

    override fun onStart() {}

    override fun onResume() {
        resumed = true
        updateCamera()
    }

    override fun onPause() {
        resumed = false
        updateCamera()
    }

    override fun onStop() {}

    override fun onDestroyView() {
        view = null
    }
}
