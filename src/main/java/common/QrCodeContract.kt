package common

import com.belritra.datacapture.core.capture.DataCaptureContext
import o.BaseContract
import o.PaymentPages

/**
 * The QR code payment page: the camera preview of the data-capture context, the scan overlay and its
 * message.
 */
interface QrCodeContract {

    interface QrCodeView : BaseContract.BaseView {
        val isScanning: Boolean
        fun onCaptureContextReady(dataCaptureContext: DataCaptureContext)
        fun requestCameraPermission()
        fun showRationale()
        fun onScanResult(result: String?)
        fun setProgressVisible(visible: Boolean)
        fun setOverlayVisible(visible: Boolean)
        fun setMessage(messageId: Int)
        fun enableOverlayClick()
        fun disableOverlayClick()
        fun setTextVisible(visible: Boolean)
        fun showScanError()
    }

    /**
     * Also the camera permission's callback (PermissionHandler.requestPermission), and the scanning
     * the payment-type screen pauses while its loyalty cards overlay is open.
     */
    interface QrCodePresenter : BaseContract.BasePresenter<QrCodeView>, PermissionCallback, PaymentPages.Presenter {
        fun onAlertDismissed()
        fun onOverlayClicked()
    }
}
