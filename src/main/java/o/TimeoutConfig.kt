package o

import android.content.res.Resources
import ch.bcv.melrivel.R

/**
 * The polling interval and timeout a [PollingObserver] starts with, in milliseconds: the backend's
 * settings (res/values/integers_backend.xml).
 */
class TimeoutConfig {
    val interval: Long = resources.getInteger(R.integer.polling_interval_millis).toLong()
    val timeout: Long = resources.getInteger(R.integer.polling_timeout_millis).toLong()

    companion object {
        /** The app's resources, handed on where the pollers are bound (BackendBindings). */
        @JvmStatic
        lateinit var resources: Resources
    }
}
