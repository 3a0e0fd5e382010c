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

    object App {
        /** The app version code the last start ran with (the update service's upgrade check). */
        @JvmField
        val versionCode = o.SettingKey.AppVersionCode
    }

    object Sdk {
        /** Set by an upgrade from a version whose library data needs migrating. */
        @JvmField
        val migrationRequired = o.SettingKey.SdkMigrationRequired
    }

    object Limits {
        @JvmField
        val confirmLimitAmount = o.SettingKey.ConfirmLimitAmount
    }
}
