// Stand-in for the data-capture SDK's capture context (the SDK core is not served by any registry):
// it takes the frames of its frame source and hands each to the capture modes added to it, once its licence
// key is valid. The SDK's licence validation can't be had here, so every key is refused and no frame is
// processed: the licence check stays in force.
package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.FrameSource
import java.util.concurrent.CopyOnWriteArrayList

class DataCaptureContext private constructor(val licenseKey: String) {

    private var source: FrameSource? = null

    val frameSource: FrameSource?
        get() = source

    /** Whether the licence key was accepted: never, as no key can be validated here. */
    val isLicensed: Boolean
        get() = false

    internal val frameProcessors = CopyOnWriteArrayList<(FrameData) -> Unit>()

    fun setFrameSource(frameSource: FrameSource?) {
        source?.setFrameConsumer(null)
        source = frameSource
        frameSource?.setFrameConsumer { frame -> if (isLicensed) frameProcessors.forEach { it(frame) } }
    }

    companion object {
        @JvmStatic
        fun forLicenseKey(licenseKey: String): DataCaptureContext = DataCaptureContext(licenseKey)
    }
}
