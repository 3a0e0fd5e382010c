// Replacement for the feedback SDK's activity tracker (the SDK is not served by any registry): it
// keeps the activity in the foreground, which the bug reporter screenshots and starts from.
package com.selletro.feedback.utils.lifecycleObservers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    /** The resumed activity, null once it is paused. */
    var currentActivity: WeakReference<Activity>? = null

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
