package shared

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Switches to the issuer's app: whether it is installed, the intent that opens an address in it,
 * and its page in the store when it is not installed.
 */
class AppSwitchHelper(private val appPackageName: String) {

    fun canHandle(context: Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    fun openStore(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    }

    fun createIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
}
