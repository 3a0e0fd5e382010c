// Stand-in for the data-capture SDK's capture view (the SDK core is not served by any registry):
// the camera preview area of a data capture context, with the app's ControlLayout for its controls.
// There is no camera image to draw here.
package com.belritra.datacapture.core.ui

import android.content.Context
import android.widget.RelativeLayout
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.internal.module.ui.control.ControlLayout
import com.belritra.datacapture.core.ui.control.Control

class DataCaptureView private constructor(context: Context, val dataCaptureContext: DataCaptureContext) :
    RelativeLayout(context) {

    private val controlLayout = ControlLayout(context)

    var logoAnchor: Anchor = Anchor.BOTTOM_RIGHT

    init {
        addView(controlLayout, ControlLayout.topLeftParams)
        controlLayout.setFrameSource(dataCaptureContext.frameSource)
    }

    fun addControl(control: Control) {
        controlLayout.addControl(control)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext): DataCaptureView =
            DataCaptureView(context, dataCaptureContext)
    }
}
