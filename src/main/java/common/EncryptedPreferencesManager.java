package common;

import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Inject;

import o.EncryptedPreferencesHolder;
import o.SettingKey;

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

    /** The stored value of the key, or its default when none is stored. */
    @SuppressWarnings("unchecked")
    public final <T> T get(SettingKey<T> key) {
        Object value = preferences.getAll().get(key.key);
        return value != null ? (T) value : key.defaultValue;
    }

    /** The UUID stored under the key, or null when none is stored. */
    public final UUID getUuid(SettingKey<String> key) {
        String value = get(key);
        return value == null || value.isEmpty() ? null : UUID.fromString(value);
    }
}
