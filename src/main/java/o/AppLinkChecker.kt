/*
 * Reports whether an intent resolves to at least one activity whose matched intent filter declares
 * both data authorities and data paths. Any runtime failure during the lookup is reported under
 * "business" and counted as false.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

internal object AppLinkChecker {

    @JvmStatic
    internal fun canOpenAppLink(context: Context, intent: Intent): Boolean {
        try {
            // GET_RESOLVED_FILTER is requested so each result carries the filter it matched.
            // Without it, info.filter would not be filled in for the check below.
            val activities = context.packageManager
                .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (activities.isEmpty()) {
                return false
            }
            for (info in activities) {
                val filter = info.filter
                if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 &&
                    info.activityInfo != null
                ) {
                    return true
                }
            }
        } catch (t: RuntimeException) {
            Monitor.reportException("business", t)
        }
        return false
    }
}
