// Stand-in for the data-capture SDK's barcode capture listener (the SDK core is not served by any
// registry).
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.core.data.FrameData

interface BarcodeCaptureListener {
    fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {}

    fun onSessionUpdated(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, frameData: FrameData) {}

    fun onObservationStarted(barcodeCapture: BarcodeCapture) {}

    fun onObservationStopped(barcodeCapture: BarcodeCapture) {}
}

/** The codes recognized in the frame just processed that were not filtered as duplicates. */
class BarcodeCaptureSession(val newlyRecognizedBarcodes: List<com.belritra.datacapture.barcode.data.Barcode>)

/** The feedback given when a code is recognized. */
class BarcodeCaptureFeedback {
    var success: com.belritra.datacapture.core.common.feedback.Feedback =
        com.belritra.datacapture.core.common.feedback.Feedback()
}
