package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * Switches the enrolment's authentication to the bank's app: it is available when the
 * configuration turns the app switch on and the bank's app is installed; else the app's store
 * listing is opened.
 */
class AppSwitchHelper {
    fun isAvailable(context: Context, settings: TwoFactorAuthenticationConfiguration.AppSwitchSettings): Boolean =
        settings.enabled && settings.appPackage.isNotEmpty() &&
            context.packageManager.getLaunchIntentForPackage(settings.appPackage) != null

    /** Opens the bank's app, or its store listing when [openApp] is false, through [launcher]. */
    fun launch(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        settings: TwoFactorAuthenticationConfiguration.AppSwitchSettings,
        openApp: Boolean,
    ) {
        val intent = if (openApp) {
            context.packageManager.getLaunchIntentForPackage(settings.appPackage)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.storePackage))
        }
        intent?.let { launcher.launch(it) }
    }
}
