// Replacement for the feedback SDK's invocation observer (the SDK is not served by any registry):
// a shake of the device (seismic's shake detector) or a new screenshot in the media store opens
// the bug reporter, for the events the app chose.
package com.selletro.feedback.utils.observers

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.hardware.SensorManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.selletro.feedback.SelletroFeedback
import com.selletro.feedback.invoke
import com.selletro.feedback.models.InvocationEvent
import com.squareup.seismic.ShakeDetector

class InvocationEventsObserver(
    private val application: Application,
    private val invocationEvents: Set<InvocationEvent>
) {
    private val shakeDetector = ShakeDetector { SelletroFeedback.invoke() }
    private val screenshotObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            SelletroFeedback.invoke()
        }
    }
    private var observing = false

    fun startObservingInvocations() {
        if (observing) {
            return
        }
        observing = true
        if (InvocationEvent.shake in invocationEvents) {
            shakeDetector.start(application.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        }
        if (InvocationEvent.screenshot in invocationEvents) {
            application.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver
            )
        }
    }

    fun stopObservingInvocations() {
        if (!observing) {
            return
        }
        observing = false
        shakeDetector.stop()
        application.contentResolver.unregisterContentObserver(screenshotObserver)
    }
}
