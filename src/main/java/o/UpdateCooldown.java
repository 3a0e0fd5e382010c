package o;

import common.EncryptedPreferencesManager;

import javax.inject.Inject;

/**
 * When the optional update was last offered, in the preferences
 * (SettingKey.OptionalUpdateLastTimeAsked): it is offered again once COOLDOWN_MS have passed.
 */
public class UpdateCooldown {
    /** One week. */
    public static final long COOLDOWN_MS = 7L * 24 * 60 * 60 * 1000;

    public final EncryptedPreferencesManager preferences;

    @Inject
    public UpdateCooldown(EncryptedPreferencesManager preferences) {
        this.preferences = preferences;
    }
}
