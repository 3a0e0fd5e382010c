/*
 * A payment page that scans QR codes with a camera and acts as the passive view of an injected QR
 * code presenter. The presenter drives the page: it hands over a capture context, which gets a
 * preview view, and it asks for camera permission or a rationale. It also delivers scan results,
 * which show as an alert that reports its dismissal back. Its setters toggle the progress spinner,
 * the scan overlay and the message text, and the base class's loading hooks hide or show the
 * overlay and text together.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.components.QRBorderedImageView
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.TorchSwitchControl
import o.BaseContract
import o.ContentLayout
import common.PermissionHandler
import common.QrCodeContract
import common.RationaleDialogBuilder
import javax.inject.Inject

@ContentLayout(layout = R.layout.fragment_paymenttypepage_qrcode)
class QRCodePaymentTypeFragment : PaymentTypeFragment<QrCodeContract.QrCodeView>(), QrCodeContract.QrCodeView {

    /**
     * These views are lateinit and must be bound from the layout before the presenter calls any
     * setter, or access throws.
     */
    @BindView(R.id.qrCodeCameraProgressBar) lateinit var qrCodeCameraProgressBar: ProgressBar
    @BindView(R.id.qrCodeScanOverlayImageView) lateinit var qrCodeScanOverlayImageView: QRBorderedImageView
    @BindView(R.id.qrCodeTextView) lateinit var qrCodeTextView: TextView
    @BindView(R.id.qrCodePreviewLayout) lateinit var qrCodePreviewLayout: ViewGroup
    @Inject lateinit var presenter: QrCodeContract.QrCodePresenter
    @Inject lateinit var rationaleDialogBuilder: RationaleDialogBuilder
    @Inject lateinit var permissionHandler: PermissionHandler

    /**
     * The base class passes this path to the loading dialog for analytics.
     */
    override val screenPath: String
        get() = "/paymentType/commonScannerQr"

    final override fun basePresenter(): BaseContract.BasePresenter<QrCodeContract.QrCodeView> {
        // The cast lets the base class drive the injected presenter's lifecycle with this view
        // type.
        return presenter as BaseContract.BasePresenter<QrCodeContract.QrCodeView>
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's spinner is tinted with the scanner colour by multiplying it.
        qrCodeCameraProgressBar.indeterminateDrawable
                .setColorFilter(ContextCompat.getColor(view.context, R.color.qrCodeProgressSpinnerColor), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * This page always reports that it is not scanning.
     */
    final override val isScanning: Boolean
        get() = false

    final override fun onCaptureContextReady(dataCaptureContext: DataCaptureContext) {
        val dataCaptureView: DataCaptureView = DataCaptureView.newInstance(requireContext(), dataCaptureContext)
        // Inserting at index 0 places the camera preview below the overlay and text, and it reuses
        // the container's own layout params.
        qrCodePreviewLayout.addView(dataCaptureView, 0, qrCodePreviewLayout.layoutParams)
        dataCaptureView.addControl(TorchSwitchControl(dataCaptureView.context))
        dataCaptureView.logoAnchor = Anchor.TOP_RIGHT
    }

    final override fun requestCameraPermission() {
        // The host context must be a BaseActivity, and the non-null assertion throws if the
        // fragment is detached.
        val activity = context as BaseActivity?
        permissionHandler.requestPermission(activity!!, presenter)
    }

    final override fun showRationale() {
        val context = context
        // If the fragment is detached, the rationale is not shown.
        if (context != null) {
            rationaleDialogBuilder.show(context)
        }
    }

    final override fun onScanResult(result: String?) {
        val resumed = isResumed
        val activity = activity
        // Results arriving while the page is not resumed, or not hosted by PaymentTypesActivity,
        // are dropped.
        if (resumed && activity is PaymentTypesActivity) {
            // A null result throws here. An empty one shows no alert, so onAlertDismissed is never
            // called for it.
            showAlert(result!!, Runnable { presenter.onAlertDismissed() })
        }
    }

    final override fun setProgressVisible(visible: Boolean) {
        val activity = activity
        // The spinner is only toggled when the host is PaymentTypesActivity.
        if (activity is PaymentTypesActivity) {
            qrCodeCameraProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    final override fun setOverlayVisible(visible: Boolean) {
        qrCodeScanOverlayImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    final override fun setMessage(messageId: Int) {
        // If the fragment is not added, the message update is skipped.
        if (isAdded) {
            qrCodeTextView.setText(messageId)
        }
    }

    final override fun enableOverlayClick() {
        // A tap on the overlay is forwarded to the presenter.
        qrCodeScanOverlayImageView.setOnClickListener { presenter.onOverlayClicked() }
    }

    final override fun disableOverlayClick() {
        // Removing the listener makes overlay taps do nothing until enableOverlayClick runs again.
        qrCodeScanOverlayImageView.setOnClickListener(null)
    }

    final override fun setTextVisible(visible: Boolean) {
        qrCodeTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    final override fun showScanError() {
        qrCodeScanOverlayImageView.showError()
    }

    /**
     * The base class calls this when loading ends, and hideContent below when loading starts.
     */
    override fun showContent() {
        setOverlayVisible(true)
        setTextVisible(true)
    }

    override fun hideContent() {
        setOverlayVisible(false)
        setTextVisible(false)
    }
}
