// Stand-in for the data-capture SDK's barcode capture mode (the SDK core is not served by any
// registry): it decodes each frame of its context's frame source with ZXing, for the symbologies
// enabled in its settings, and reports the codes it recognizes to its listeners.
package com.belritra.datacapture.barcode.capture

import android.content.Context
import android.os.Vibrator
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.CameraSettings
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.CopyOnWriteArrayList

class BarcodeCapture private constructor(
    private val context: DataCaptureContext,
    private var settings: BarcodeCaptureSettings
) {
    private val listeners = CopyOnWriteArrayList<BarcodeCaptureListener>()
    private val lastReported = mutableMapOf<String, Long>()

    var isEnabled = true

    val feedback = BarcodeCaptureFeedback()

    init {
        context.frameProcessors.add(::process)
    }

    fun applySettings(settings: BarcodeCaptureSettings, whenDone: Runnable?) {
        this.settings = settings
        whenDone?.run()
    }

    fun addListener(listener: BarcodeCaptureListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            listener.onObservationStarted(this)
        }
    }

    fun removeListener(listener: BarcodeCaptureListener) {
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this)
        }
    }

    private fun process(frame: FrameData) {
        if (!isEnabled) return
        val recognized = decode(frame)?.takeIf { isNew(it) }
        val session = BarcodeCaptureSession(listOfNotNull(recognized))
        if (recognized != null) {
            vibrate()
            listeners.forEach { it.onBarcodeScanned(this, session, frame) }
        }
        listeners.forEach { it.onSessionUpdated(this, session, frame) }
    }

    private fun decode(frame: FrameData): Barcode? {
        val symbologies = settings.enabledSymbologies
        if (symbologies.isEmpty()) return null
        val formats = symbologies.flatMap { formatsOf(it) }
        val bitmap = frame.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source: LuminanceSource = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
        }
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            // Light codes on a dark ground are looked for only where the settings allow them.
            if (symbologies.none { settings.getSymbologySettings(it).isColorInvertedEnabled }) return null
            try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source.invert())))
            } catch (e: ReaderException) {
                return null
            }
        } catch (e: ReaderException) {
            return null
        }
        val symbology = symbologies.first { result.barcodeFormat in formatsOf(it) }
        return Barcode(symbology, result.text)
    }

    /** Applies the duplicate filter: the same code is reported again only after its interval. */
    private fun isNew(barcode: Barcode): Boolean {
        val interval = settings.codeDuplicateFilter.millis
        if (interval <= 0) return true
        val key = barcode.symbology.name + ":" + barcode.data
        val now = System.currentTimeMillis()
        val last = lastReported[key]
        if (last != null && now - last < interval) return false
        lastReported[key] = now
        return true
    }

    private fun vibrate() {
        if (feedback.success.vibration == null) return
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        (app?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(VIBRATION_MILLIS)
    }

    companion object {
        private const val VIBRATION_MILLIS = 100L

        private fun formatsOf(symbology: Symbology): List<BarcodeFormat> = when (symbology) {
            Symbology.CODE128 -> listOf(BarcodeFormat.CODE_128)
            Symbology.UPCE -> listOf(BarcodeFormat.UPC_E)
            Symbology.EAN13_UPCA -> listOf(BarcodeFormat.EAN_13, BarcodeFormat.UPC_A)
            Symbology.EAN8 -> listOf(BarcodeFormat.EAN_8)
            Symbology.QR -> listOf(BarcodeFormat.QR_CODE)
        }

        @JvmStatic
        fun forDataCaptureContext(context: DataCaptureContext, settings: BarcodeCaptureSettings): BarcodeCapture =
            BarcodeCapture(context, settings)

        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings = CameraSettings()
    }
}
