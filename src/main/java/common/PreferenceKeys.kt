package common

/**
 * Storage keys of the values kept in the encrypted preferences.
 */
object PreferenceKeys {
    object Security {
        object Database {
            /** The same key as o.SettingKey.DbPassword. */
            const val DATABASE_PASSPHRASE = "db_password"
        }
    }

    object Registration {
        /** Set once the device is activated: the start screen's activation flag. */
        @JvmField
        val registrationDone = o.SettingKey.Activated
    }
}
