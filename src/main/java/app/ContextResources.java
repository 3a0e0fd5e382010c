/*
 * Implements AppContextWrapper over the injected UI Context. It reads strings, colors, integers,
 * dimensions and drawables from that context's resources and registers and unregisters broadcast
 * receivers on it. It also reports the installed package's version name and maps the screen's
 * density to a FileResolutionType.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.scheme.sdk.model.FileResolutionType;

import javax.inject.Inject;

/**
 * The screen context behind {@link AppContextWrapper}: resources, receivers and the package's
 * version, and the image resolution the backend serves for the screen's density.
 */
public class ContextResources implements AppContextWrapper {
    private final Context context;

    @Inject
    public ContextResources(@UIContext Context context) {
        this.context = context;
    }

    @Override
    public FileResolutionType getFileResolutionType() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each bucket takes densities up to its limit, so in-between densities round up. A 420 dpi
        // screen is above XHIGH's 320 and at most XXHIGH's 480, so it gets XXHDPI. Anything above
        // 480 gets XXXHDPI.
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return FileResolutionType.MDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return FileResolutionType.HDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return FileResolutionType.XHDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return FileResolutionType.XXHDPI;
        }
        return FileResolutionType.XXXHDPI;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException if this receiver is not registered on this
        // context.
        context.unregisterReceiver(receiver);
    }

    @Override
    public String getVersionName() throws PackageManager.NameNotFoundException {
        // Flags 0 requests no extra package details. NameNotFoundException propagates to the
        // caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    @Override
    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    @Override
    public int getInteger(int intRes) {
        return context.getResources().getInteger(intRes);
    }

    @Override
    public float getDimension(int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Marked not exported, so the receiver does not take broadcasts sent by other apps.
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public String getString(int stringRes) {
        return context.getString(stringRes);
    }

    @Override
    public String getFormattedString(int stringRes, Object... formatArgs) {
        // The format arguments fill the resource's format string as String.format does. For
        // example, "%1$d items" with 3 gives "3 items".
        return context.getString(stringRes, formatArgs);
    }
}
