package o

import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import javax.inject.Inject

/**
 * Creates the context, camera, settings and mode once per instance; the field initializers run in
 * order, so the context exists before the mode is built from it.
 */
class BarcodeCaptureHolder @Inject constructor() {
    /**
     * The Data Capture context instance, created with the Belritra Data Capture SDK license key.
     */
    @JvmField
    val dataCaptureContext: DataCaptureContext = DataCaptureContext.forLicenseKey("YOUR_BELRITRA_LICENSE_KEY")

    /**
     * The default [Camera], or `null` if none is available.
     */
    @JvmField
    val camera: Camera? = Camera.getDefaultCamera()

    @JvmField
    val barcodeCaptureSettings: BarcodeCaptureSettings = BarcodeCaptureSettings()

    /**
     * The [BarcodeCapture] mode.
     */
    @JvmField
    val barcodeCapture: BarcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, barcodeCaptureSettings)

    /**
     * Runs after every field initializer, so the camera and context are both set; a null camera is
     * passed through as the frame source.
     */
    init {
        dataCaptureContext.setFrameSource(camera)
        // Apply the camera settings recommended by BarcodeCapture.
        camera?.applySettings(BarcodeCapture.createRecommendedCameraSettings())
    }

    /**
     * Enable barcode symbologies, including their color-inverted variants.
     * @param symbologies The symbologies to be decoded.
     */
    fun enableSymbologies(symbologies: List<Symbology>) {
        // An empty list changes no symbology but still reapplies the current settings.
        for (s in symbologies) {
            barcodeCaptureSettings.enableSymbology(s, true)
            barcodeCaptureSettings.getSymbologySettings(s).isColorInvertedEnabled = true;
        }
        // Changes to the settings object take effect only once they are applied to the mode.
        barcodeCapture.applySettings(barcodeCaptureSettings, null)
    }
}
