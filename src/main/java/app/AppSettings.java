package app;

import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Inject;

import o.EncryptedPreferencesHolder;
import o.SettingKey;

/**
 * The app's encrypted preferences as the crash reporter reads them: the stored memory log, and the
 * AppCenter user id as a UUID.
 */
public class AppSettings {
    public final SharedPreferences preferences;

    @Inject
    public AppSettings(EncryptedPreferencesHolder holder) {
        this.preferences = holder.preferences;
    }

    /** The UUID stored under the key, or null when none (or an empty string) is stored. */
    public final UUID getUuid(SettingKey<String> key) {
        String value = preferences.getString(key.key, key.defaultValue);
        return value == null || value.isEmpty() ? null : UUID.fromString(value);
    }
}
