package common

import o.SettingKey
import javax.inject.Inject

/** The user's choice of app analytics (Google Analytics), kept in the settings. */
class SettingUtils @Inject constructor(
    private val preferencesManager: EncryptedPreferencesManager,
) {
    fun isEnabled(): Boolean = preferencesManager.get(SettingKey.IsGoogleAnalyticsEnabled)

    fun setEnabled(enabled: Boolean) {
        preferencesManager.preferences.edit().putBoolean(SettingKey.IsGoogleAnalyticsEnabled.key, enabled).apply()
    }
}
