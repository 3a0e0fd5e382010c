/*
 * Forwards every SharedPreferences change to NavigationIconUpdater.onPreferenceChanged, together
 * with the FlashSetting and NavigationIconUpdater bound at construction. Only the changed key is
 * passed on, not the SharedPreferences object.
 */
package o;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private FlashSetting flashRequired;
    private NavigationIconUpdater navigationIcon;

    public PreferenceChangeListener(FlashSetting flashRequired, NavigationIconUpdater navigationIcon) {
        this.flashRequired = flashRequired;
        this.navigationIcon = navigationIcon;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        NavigationIconUpdater.onPreferenceChanged(this.flashRequired, this.navigationIcon, str);
    }
}
