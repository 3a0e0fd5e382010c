package o

/** The settings provider's name for one titled group of rows on the more menu. */
typealias SettingsSection = MoreMenuSection
