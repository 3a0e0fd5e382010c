/*
 * Contract for starting a flow from a Context through an ActivityResultLauncher, with a separate
 * relaunch and a Boolean canLaunch check.
 */
package o

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface LaunchCallback {
    fun launch(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    )

    fun relaunch(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    )

    fun canLaunch(context: Context): Boolean
}
