/*
 * Declares the app's wrapper around an Android Context, built on ContextService. It hands out the
 * raw Context, looks up drawables, colors, integers and dimensions by resource ID, registers and
 * unregisters broadcast receivers, and reports the file resolution type.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import ch.melrivel.scheme.sdk.model.FileResolutionType;

public interface AppContextWrapper extends ContextService {
    FileResolutionType getFileResolutionType();

    Context getContext();

    Drawable getDrawable(int drawableRes);

    void unregisterReceiver(BroadcastReceiver receiver);

    /**
     * Reading the app's own version can fail with NameNotFoundException, so callers must handle
     * it.
     */
    String getVersionName() throws PackageManager.NameNotFoundException;

    int getColor(int colorRes);

    int getInteger(int intRes);

    float getDimension(int dimenRes);

    void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);
}
