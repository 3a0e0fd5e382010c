package o

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.widget.ImageView
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.TorchSwitchControl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The QR code scanner of the payment start: its SDK licence check stays in force; the preview's torch works. */
@RunWith(RobolectricTestRunner::class)
class QrCodeCaptureTest {
    private val holder = BarcodeCaptureHolder()
    private val scanned = mutableListOf<String?>()

    private val listener = object : BarcodeCaptureListener {
        override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {
            scanned += session.newlyRecognizedBarcodes[0].data
        }
    }

    private fun qrPicture(content: String): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    @After
    fun switchCameraOff() {
        holder.camera?.switchToDesiredState(FrameSourceState.OFF, null)
    }

    @Test
    fun noCodeIsRecognisedWhileTheSdkLicenceKeyIsRefused() {
        holder.enableSymbologies(listOf(Symbology.QR))
        holder.barcodeCapture.addListener(listener)
        holder.camera!!.switchToDesiredState(FrameSourceState.ON, null)

        holder.camera.deliverFrame(qrPicture("SPC0200CHF12.50"))

        assertEquals(false, holder.dataCaptureContext.isLicensed)
        assertEquals(emptyList<String?>(), scanned)
    }

    @Test
    fun torchSwitchOnThePreviewTurnsTheCameraTorchOnAndOff() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = DataCaptureView.newInstance(context, holder.dataCaptureContext)
        view.addControl(TorchSwitchControl(context))
        val button = findImageView(view)

        button.performClick()
        assertEquals(TorchState.ON, holder.camera!!.desiredTorchState)
        button.performClick()
        assertEquals(TorchState.OFF, holder.camera.desiredTorchState)
    }

    private fun findImageView(view: android.view.View): ImageView {
        if (view is ImageView) return view
        val group = view as android.view.ViewGroup
        return (0 until group.childCount).asSequence().mapNotNull {
            runCatching { findImageView(group.getChildAt(it)) }.getOrNull()
        }.first()
    }
}
