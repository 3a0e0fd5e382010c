package app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Which apps handle a web intent. */
object BrowserIntents {
    /**
     * True when an app other than a plain browser handles the intent: one of its handlers declares
     * a filter with hosts or paths (an app for that site).
     */
    @JvmStatic
    fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        return handlers.any { info ->
            val filter = info.filter
            filter != null && filter.countDataAuthorities() > 0 && filter.countDataPaths() > 0 && info.activityInfo != null
        }
    }
}
