package app

import android.app.Application
import android.content.Context
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import core.AppLifecycle
import core.AppLifecycleListener
import javax.inject.Inject
import o.AppForegroundListener

/**
 * The app's lifecycle service, bound as `Application.ActivityLifecycleCallbacks`
 * (DefaultApplicationScopedServiceBindingModule.bindAppLifecycleService): registered on the
 * application, it counts the started activities (core.AppLifecycle), so it knows whether the app is
 * in the foreground. Presenters ask it through [extraCallbackWithResult] before they show an alert,
 * a dialog or a queued notification. Its foreground listeners (the orders sync) are started when the
 * first activity starts and stopped when the last one stops.
 */
@ApplicationScoped
class AppLifecycleService @Inject constructor(@ApplicationContext context: Context) : AppLifecycle() {

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /** True while one of the app's activities is started (visible). */
    fun extraCallbackWithResult(): Boolean = isInForeground

    /** The listener is started at once when the app is already in the foreground. */
    fun addListener(listener: AppForegroundListener) {
        addListener(object : AppLifecycleListener {
            override fun onForeground() = listener.onStart()
            override fun onBackground() = listener.onStop()
        })
        if (isInForeground) listener.onStart()
    }
}
