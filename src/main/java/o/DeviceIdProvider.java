/*
 * Supplies a device identifier: the ANDROID_ID secure setting when it is non-empty, else an
 * identifier kept in the settings store, creating and saving a random UUID there the first time
 * neither exists. The chosen value is cached in a field, so later calls return it without lookups.
 */
package o;

import android.content.Context;
import android.provider.Settings;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.util.UUID;

import javax.inject.Inject;

@ApplicationScoped
public class DeviceIdProvider
{
    private final Context context;
    private final SettingsStore settingsStore;
    /**
     * Cache of the resolved identifier; null or empty counts as unresolved.
     */
    private String androidId;

    @Inject
    public DeviceIdProvider(@ApplicationContext final Context context, final SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = settingsStore;
    }

    // Prefers ANDROID_ID; otherwise falls back to a UUID kept in the settings store.
    public final String getDeviceId() {
        if (this.androidId == null || this.androidId.isEmpty()) {
            this.androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        }
        if (this.androidId == null || this.androidId.isEmpty()) {
            final SettingsStore settingsStore = this.settingsStore;
            final SettingKey deviceIdKey = SettingKey.DeviceId.INSTANCE;
            // A missing stored value yields the key's default.
            this.androidId = settingsStore.preferences.getString(deviceIdKey.key, (String)deviceIdKey.defaultValue);
            if ((this.androidId == null || this.androidId.isEmpty()) ? true : false) {
                final String s = this.androidId = UUID.randomUUID().toString();
                final SettingsStore settingsStore2 = this.settingsStore;
                final SettingKey deviceIdKey2 = SettingKey.DeviceId.INSTANCE;
                final String keyName = deviceIdKey2.key;
                final String s2 = s;
                // apply saves asynchronously; later reads of the store return this same UUID.
                settingsStore2.preferences.edit().putString(keyName, s2).apply();
            }
        }
        return this.androidId;
    }
}
