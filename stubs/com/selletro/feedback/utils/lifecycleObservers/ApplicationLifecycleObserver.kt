// Replacement for the feedback SDK's application lifecycle observer (the SDK is not served by any
// registry): it records each lifecycle event in the log store and listens for the report gestures
// only while started.
package com.selletro.feedback.utils.lifecycleObservers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selletro.feedback.lc
import com.selletro.feedback.utils.observers.InvocationEventsObserver
import com.selletro.selletro_core.logging.ApplicationLog
import java.lang.ref.WeakReference

class ApplicationLifecycleObserver : LifecycleEventObserver {
    var invocationEventsActivity: WeakReference<InvocationEventsObserver>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> lc(ApplicationLog.Event.ON_CREATE)
            Lifecycle.Event.ON_START -> {
                lc(ApplicationLog.Event.ON_START)
                invocationEventsActivity?.get()?.startObservingInvocations()
            }
            Lifecycle.Event.ON_RESUME -> lc(ApplicationLog.Event.ON_RESUME)
            Lifecycle.Event.ON_PAUSE -> lc(ApplicationLog.Event.ON_PAUSE)
            Lifecycle.Event.ON_STOP -> {
                lc(ApplicationLog.Event.ON_STOP)
                invocationEventsActivity?.get()?.stopObservingInvocations()
            }
            Lifecycle.Event.ON_DESTROY -> lc(ApplicationLog.Event.ON_DESTROY)
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
