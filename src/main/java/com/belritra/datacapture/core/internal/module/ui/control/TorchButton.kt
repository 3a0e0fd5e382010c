/*
 * Shows a torch icon for a camera and lets the user toggle the camera's desired torch state. The
 * icon syncs once when a camera is set or the view is attached. After that it follows torch
 * callbacks, because the button is registered as a listener only while attached to a window.
 */
package com.belritra.datacapture.core.internal.module.ui.control

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.TorchListener
import com.belritra.datacapture.core.source.TorchState

internal class TorchButton(context: Context) : ControlImageView(context), TorchListener {

    private var camera: Camera? = null

    init {
        this.scaleType = ImageView.ScaleType.CENTER_INSIDE
        this.background = ColorDrawable(Color.TRANSPARENT)
        this.setPadding(0, 0, 0, 0)
        this.setImageResource(R.drawable.flashlight_icon)
        setTorchIcon(enabled = false)
    }

    fun setCamera(camera: Camera?) {
        // Listeners are swapped here only while attached; when detached, onAttachedToWindow
        // registers the camera later, so a detached view holds no registration.
        if (isAttachedToWindow) {
            this.camera?.removeTorchListener(this)
            camera?.addTorchListener(this)
        }
        this.camera = camera
        syncTorchState(camera)

        // The toggle reads this.camera at click time, so it targets the most recently set camera;
        // with no camera, a toggle does nothing.
        setOnToggleListener { value ->
            this.camera?.apply {
                setDesiredTorchState(if (value) TorchState.ON else TorchState.OFF)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        syncTorchState(camera)
        this.camera?.addTorchListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.camera?.removeTorchListener(this)
    }

    private fun syncTorchState(camera: Camera?) {
        camera?.apply {
            onTorchStateChanged(desiredTorchState)
        }
    }

    override fun onTorchStateChanged(state: TorchState) {
        when (state) {
            TorchState.ON -> applyTorchState(true)
            TorchState.OFF -> applyTorchState(false)
            TorchState.AUTO -> {
                // The auto state leaves the icon unchanged
            }
        }
    }

    private fun applyTorchState(enabled: Boolean) {
        // Torch callbacks can arrive on another thread, so icon updates made off the main thread
        // are posted to the view's message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setTorchIcon(enabled)
        } else {
            post { setTorchIcon(enabled) }
        }
    }
}
