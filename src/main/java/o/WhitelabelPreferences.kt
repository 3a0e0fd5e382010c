package o

import common.PreferencesProvider

/**
 * The white-label preferences ("whitelabel_..." keys) are the app's secure preferences, which
 * common.PreferencesProvider holds under both names its callers use (preferences, sharedPreferences).
 */
typealias WhitelabelPreferences = PreferencesProvider
