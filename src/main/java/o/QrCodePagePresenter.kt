package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.FrameSourceState
import common.PermissionHandler
import common.QrCodeContract

/**
 * The QR code payment page's presenter: asks for the camera, hands the page the capture context's
 * preview and runs the camera while the page is resumed and scanning (the loyalty cards overlay pauses
 * it; a dismissed alert or a tap on the overlay resumes it). Without the camera it shows the rationale.
 * A scanned code goes to the operation controller as a QR scan, as a typed one does on the manual code
 * page: the started operation's screen opens ([openPayment]), a refusal shows in the page's alert.
 */
internal class QrCodePagePresenter(
    private val context: Context,
    private val permissionHandler: PermissionHandler,
    private val paymentStarter: PaymentStarter,
    private val openPayment: (OperationType) -> Unit,
) : QrCodeContract.QrCodePresenter, BarcodeCaptureListener {

    private var view: QrCodeContract.QrCodeView? = null
    private var holder: BarcodeCaptureHolder? = null
    private var resumed = false
    private var scanning = true
    private val handler = Handler(Looper.getMainLooper())

    private val operationListener = object : OperationListener {
        override fun onOperationStarted(type: OperationType, origin: StartingOrigin?) = openPayment(type)

        override fun onOperationFailed(operationType: OperationType, op: ModuleError, origin: StartingOrigin?) {
            view?.onScanResult(op.message)
        }

        override fun onQrCodeProcessed(operationType: OperationType, response: QrCodeProcessingResponse) = updateCamera()
    }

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
                it.barcodeCapture.addListener(this)
            }
        }
        holder?.let { view.onCaptureContextReady(it.dataCaptureContext) }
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

    /** Reported on the capture's thread: the code is handled on the main thread, with the capture off meanwhile. */
    override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {
        val code = session.newlyRecognizedBarcodes.firstOrNull()?.data ?: return
        barcodeCapture.isEnabled = false
        handler.post {
            try {
                paymentStarter.startPayment(code, StartingOrigin.QR_CODE_SCAN, PaymentOptions(), operationListener, false)
            } catch (e: OperationProcessorException) {
                view?.onScanResult(e.message)
            } catch (e: CodeResolverModuleException) {
                view?.onScanResult(e.message)
            }
        }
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
