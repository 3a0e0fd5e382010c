/*
 * Renders a QR code with ZXing into a bitmap and delivers it as a frame to the camera of a
 * BarcodeCaptureHolder, with QR enabled and a listener attached. It then checks that the capture
 * context reports itself unlicensed and that the listener recorded nothing. The camera is switched
 * on inside the test and off after each test.
 */
package o

import android.graphics.Bitmap
import android.graphics.Color
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.FrameSourceState
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QR code scanner of the payment start: its SDK licence check stays in force. */
@RunWith(RobolectricTestRunner::class)
class QrCodeCaptureTest {
    private val holder = BarcodeCaptureHolder()
    /**
     * Receives the data of the first newly recognised barcode of each scan.
     */
    private val scanned = mutableListOf<String?>()

    private val listener = object : BarcodeCaptureListener {
        override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {
            scanned += session.newlyRecognizedBarcodes[0].data
        }
    }

    /**
     * Maps the bit matrix to pixels in row order: index i is column i % width and row i / width,
     * so with width 240, i = 241 is column 1 of row 1.
     */
    private fun qrPicture(content: String): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    @After
    fun switchCameraOff() {
        // The ?. skips this step when the holder has no camera.
        holder.camera?.switchToDesiredState(FrameSourceState.OFF, null)
    }

    @Test
    fun noCodeIsRecognisedWhileTheSdkLicenceKeyIsRefused() {
        holder.enableSymbologies(listOf(Symbology.QR))
        holder.barcodeCapture.addListener(listener)
        // Symbologies come first, then the listener, then the camera, so the frame below meets QR
        // enabled and the listener already attached.
        holder.camera!!.switchToDesiredState(FrameSourceState.ON, null)

        holder.camera.deliverFrame(qrPicture("SPC0200CHF12.50"))

        assertEquals(false, holder.dataCaptureContext.isLicensed)
        // No barcode data reached the listener.
        assertEquals(emptyList<String?>(), scanned)
    }
}
