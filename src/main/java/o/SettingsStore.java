package o;

import common.EncryptedPreferencesManager;

/**
 * The app's settings (common.EncryptedPreferencesManager, its preferences) under the name the
 * update configuration, the icon service and the P2P settings are made with.
 */
public class SettingsStore extends EncryptedPreferencesManager {
    public SettingsStore(EncryptedPreferencesHolder holder) {
        super(holder);
    }
}
