package o

/** The app's own settings (the encrypted preferences that the [SettingKey]s are stored in). */
typealias AppPreferences = common.EncryptedPreferencesManager
