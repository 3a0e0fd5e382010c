/*
 * Opens a URL in a Custom Tab and chooses which installed browser package should host it. openUrl
 * parses the string and hands it to openUri. openUri lists the activities that can view a probe
 * https URI and keeps those whose package also offers a Custom Tabs service. It then picks one of
 * these packages and pins the tab intent to it before launching. Every call queries the package
 * manager again, so nothing is cached between launches.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsIntent

import ch.melrivel.injection.annotation.qualifier.UIContext

import javax.inject.Inject

public class CustomTabLauncher @Inject constructor(@UIContext private val context: Context) {
    public fun openUrl(url: String) {
        val uri = Uri.parse(url)
        openUri(uri)
    }

    public fun openUri(uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.setFlags(1073741824)
        val intent = customTabsIntent.intent
        var packageName: String? = null
        val packageManager = context.getPackageManager()
        val probeIntent = Intent("android.intent.action.VIEW", Uri.parse("https://www.wallet.example"))
        val resolveActivity = packageManager.resolveActivity(probeIntent, 0)
        val defaultPackage = resolveActivity?.activityInfo?.packageName
        val queryIntentActivities = packageManager.queryIntentActivities(probeIntent, 0)
        val supportingPackages = ArrayList<String>()
        for (resolveInfo in queryIntentActivities) {
            val serviceIntent = Intent()
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
            // A package is kept only if it also resolves a service for the Custom Tabs service
            // action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supportingPackages.add(resolveInfo.activityInfo.packageName)
            }
        }
        // Prefer the default browser if it supports Custom Tabs and is not a specialized handler,
        // otherwise fall back to an installed Chrome build.
        if (!supportingPackages.isEmpty()) {
            if (supportingPackages.size == 1) {
                packageName = supportingPackages.get(0) as String
            } else if (TextUtils.isEmpty(defaultPackage) || BrowserIntents.hasSpecializedHandler(context, probeIntent) || !supportingPackages.contains(defaultPackage)) {
                if (supportingPackages.contains("com.android.chrome")) {
                    packageName = "com.android.chrome"
                } else if (supportingPackages.contains("com.chrome.beta")) {
                    packageName = "com.chrome.beta"
                } else if (supportingPackages.contains("com.chrome.dev")) {
                    packageName = "com.chrome.dev"
                } else if (supportingPackages.contains("com.google.android.apps.chrome")) {
                    packageName = "com.google.android.apps.chrome"
                }
            } else {
                packageName = defaultPackage
            }
        }
        // intent is the same object the tab launches with, so this pin takes effect. A null
        // package leaves the choice of app to the system.
        intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, uri)
    }
}
