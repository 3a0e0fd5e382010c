/*
 * Records a "toSettings" event on the held tracker, then opens this app's details page in system
 * settings from the held context; the event is tracked before the activity is started.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OpenSettingsRunnable implements Runnable {

    private AnalyticsHolder analyticsHolder;
    private Context context;

    @Override
    public void run() {
        AnalyticsHolder analyticsHolder = this.analyticsHolder;
        Context context = this.context;
        analyticsHolder.tracker.track("toSettings");
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI, "package:" followed by the app's package name, selects which app's
        // details page opens.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public OpenSettingsRunnable(final AnalyticsHolder analyticsHolder, final Context context) {
        this.analyticsHolder = analyticsHolder;
        this.context = context;
    }
}
