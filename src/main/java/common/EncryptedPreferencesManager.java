package common;

import android.content.SharedPreferences;

import javax.inject.Inject;

import o.EncryptedPreferencesHolder;

/**
 * The app's encrypted preferences file (o.EncryptedPreferencesHolder) under the name the screens use;
 * they read it as preferences or sharedPreferences.
 */
public class EncryptedPreferencesManager {
    public final SharedPreferences preferences;

    public final SharedPreferences sharedPreferences;

    @Inject
    public EncryptedPreferencesManager(EncryptedPreferencesHolder holder) {
        this.preferences = holder.preferences;
        this.sharedPreferences = holder.preferences;
    }
}
