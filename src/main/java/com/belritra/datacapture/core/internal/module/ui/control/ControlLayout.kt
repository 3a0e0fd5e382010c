/*
 * Lays out controls in a horizontal row and keeps torch buttons tied to the current frame source.
 * Only TorchSwitchControl instances get a visible child. Their torch button is added with shared
 * fixed-size params, while other controls are only recorded in the list. The stored frame source
 * lets buttons added after setFrameSource still receive the camera, and setFrameSource passes a
 * new camera to buttons already added, so the two calls may come in either order.
 */
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSource
import com.belritra.datacapture.core.ui.control.Control
import com.belritra.datacapture.core.ui.control.TorchSwitchControl

internal class ControlLayout(context: Context) : LinearLayout(context) {

    /**
     * The Control components added on this view
     */
    private val controls = mutableListOf<Control>()

    private var frameSource: FrameSource? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds a control. The torch button of a TorchSwitchControl is also added to the view.
     */
    fun addControl(control: Control) {
        controls.add(control)
        when (control) {
            is TorchSwitchControl -> {
                val button = control.getTorchButton()
                // The same LayoutParams instance from the companion is shared by every torch
                // button in this layout.
                button.layoutParams = torchButtonParams
                val f = frameSource
                // Only a Camera can drive the torch; for any other source, or none yet, the button
                // is left without a camera here.
                if (f is Camera) {
                    button.setCamera(f)
                }
                addView(control.getTorchButton())
            }
            else -> {
                // Nothing to do for other controls
            }
        }
    }

    /**
     * Removes a control. The torch button of a TorchSwitchControl is also removed from the view.
     */
    fun removeControl(control: Control) {
        controls.remove(control)
        when (control) {
            is TorchSwitchControl -> {
                removeView(control.getTorchButton())
            }
            else -> {
                // Nothing to do for other controls
            }
        }
    }

    fun setFrameSource(frameSource: FrameSource?) {
        this.frameSource = frameSource
        if (frameSource is Camera) {
            controls.forEach {
                when (it) {
                    is TorchSwitchControl -> {
                        it.getTorchButton().setCamera(frameSource)
                    }
                }
            }
        }
    }

    companion object Default {
        val topLeftParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // Margins are given in dp and converted to pixels, so the 15 dp offset from the
            // parent's top-left corner scales with screen density.
            topMargin = 15.pxFromDp()
            leftMargin = 15.pxFromDp()
        }

        private val torchButtonParams = LinearLayout.LayoutParams(40.pxFromDp(), 40.pxFromDp()).apply {
            gravity = Gravity.CENTER
            rightMargin = 15.pxFromDp()
        }
    }

}
