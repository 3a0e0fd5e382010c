package app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject
import o.AppForegroundListener

/**
 * The app's lifecycle service, bound as `Application.ActivityLifecycleCallbacks`
 * (DefaultApplicationScopedServiceBindingModule.bindAppLifecycleService): registered on the
 * application, it counts the started activities, so it knows whether the app is in the foreground.
 * Presenters ask it through [extraCallbackWithResult] before they show an alert, a dialog or a
 * queued notification. Its foreground listeners (the orders sync) are started when the first
 * activity starts and stopped when the last one stops.
 */
@ApplicationScoped
class AppLifecycleService @Inject constructor(@ApplicationContext context: Context) :
    Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private val foregroundListeners = mutableListOf<AppForegroundListener>()

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /** True while one of the app's activities is started (visible). */
    fun extraCallbackWithResult(): Boolean = startedActivities > 0

    /** The listener is started at once when the app is already in the foreground. */
    fun addListener(listener: AppForegroundListener) {
        foregroundListeners.add(listener)
        if (extraCallbackWithResult()) listener.onStart()
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) foregroundListeners.forEach { it.onStart() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0) foregroundListeners.forEach { it.onStop() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
