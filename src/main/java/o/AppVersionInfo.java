/*
 * Reports platform and app version details: the static methods read Android build constants
 * directly, while versionName asks the package manager about the package that owns the stored
 * context.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppVersionInfo {
    public final Context context;

    public AppVersionInfo(Context context) {
        this.context = context;
    }

    public static String sdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String release() {
        return Build.VERSION.RELEASE;
    }

    public final String versionName() {
        try {
            // Flag 0 requests no extra package data; a failed lookup of the app's own package name
            // is logged and yields an empty string rather than null.
            return this.context.getApplicationContext().getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("Commons", e, new Object[]{"Could not retrieve app version"});
            return "";
        }
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static String product() {
        return Build.PRODUCT;
    }

    /**
     * Returns the same Build.PRODUCT value as product().
     */
    public static String productName() {
        return Build.PRODUCT;
    }
}
