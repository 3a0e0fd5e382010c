/*
 * Declares each stored setting as a singleton key that pairs a storage name with a typed default,
 * plus grouped aliases under the names other classes read them by, and a lazily built list of the
 * keys. Being sealed, SettingKey has only the subclasses declared here. The alias objects such as
 * Keys, Flags and Default hold references to these same singletons, so they share storage names
 * and defaults and add no settings. allSettings is maintained by hand, so a new key must be added
 * to it too, or anything iterating that list will skip it.
 */
package o

import java.math.BigDecimal

/**
 * This class describes a setting key and contains its storage key as well as its default value.
 *
 * @param T is the type the setting has
 */
sealed class SettingKey<out T>(@JvmField val key: String, @JvmField val defaultValue: T) {

    /**
     * Keys.USER_ACTIVATED, Keys.DEFAULT_PAYMENT_SERVICE_READY and Registration.setting all point
     * at this object, so its storage name and default govern all three.
     */
    object Activated : SettingKey<Boolean>("activated", false)
    object AllowScreenshots : SettingKey<Boolean>("allow_screenshots", false)
    object PhoneNumber : SettingKey<String>("phone_number", "")
    object Currency : SettingKey<String>("currency", "")
    /**
     * Kept as a String; the default is BigDecimal.ZERO.toString(), which is "0", so parsing the
     * default back with BigDecimal yields zero.
     */
    object Balance : SettingKey<String>("balance", BigDecimal.ZERO.toString())
    object PrivateCustomerUuid : SettingKey<String>("private_customer_uuid", "")
    object DevicePassword : SettingKey<String>("device_password", "dummydevicepassword")
    object DeviceUuid : SettingKey<String>("device_uuid", "")
    object DeviceId : SettingKey<String>("device_id", "")
    object BackendLanguage : SettingKey<String>("backend_language", "")
    object PinSet : SettingKey<Boolean>("pin_set", false)
    object ClientCategory : SettingKey<String>("client_category", "")
    /**
     * The storage names switch from snake_case to camelCase here; they must stay exactly as
     * written, since renaming one leaves values stored under the old name unread.
     */
    object WaitForScanningMs : SettingKey<Long>("waitForScanningMs", 0L)
    object StartWaitForScanning : SettingKey<Long>("startWaitForScanning", 0L)
    object LastPairing : SettingKey<Long>("lastPairing", 0L)
    object PfCancelFailed : SettingKey<Boolean>("pf_cancel_failed", false)

    object AcceptThirdPartyOffers : SettingKey<Boolean>("acceptThirdPartyOffers", true)
    object AppVersionCode : SettingKey<Int>("appVersionCode", 0)
    object SdkMigrationRequired : SettingKey<Boolean>("sdkMigrationRequired", false)
    object IsGoogleAnalyticsEnabled : SettingKey<Boolean>("isGoogleAnalyticsEnabled", false)

    object FinancialAccountId : SettingKey<String>("financialAccountId", "")

    object FingerprintIv : SettingKey<String>("fingerprintIV", "")
    object UseFingerprint : SettingKey<Boolean>("useFingerprint", false)
    object EncryptedPin : SettingKey<String>("encryptedPin", "")
    object AuthActivationOptionEnabled : SettingKey<Boolean>("authActivationOptionEnabled", true)

    object FcmRegistrationId : SettingKey<String>("fcmRegistrationId", "")

    /**
     * Stored as a String; the default is computed from ConfirmLimits.LIMIT_FOR_USER_CONFIRM by
     * toString() when this object is initialized.
     */
    object ConfirmLimitAmount : SettingKey<String>("confirmLimitAmount", ConfirmLimits.LIMIT_FOR_USER_CONFIRM.toString())

    object NeverShowReviewMessage : SettingKey<Boolean>("neverShowReviewMessage", false)
    /**
     * This default, and that of OptionalUpdateLastTimeAsked, come from the named constants
     * ReviewTimes.NEVER_ASKED and UpdateTimes.LONG_TIME_AGO rather than the 0L used by the other
     * Long keys.
     */
    object ReviewLastTimeAsked : SettingKey<Long>("reviewLastTimeAsked", ReviewTimes.NEVER_ASKED)

    object OptionalUpdateNeverAskAgain : SettingKey<Boolean>("optionalUpdateNeverAskAgain", false)
    object OptionalUpdateLastTimeAsked : SettingKey<Long>("optionalUpdateLastTimeAsked", UpdateTimes.LONG_TIME_AGO)

    object AmountOfP2PTransactionsSinceLastAskedForReview : SettingKey<Int>("amountOfP2PTransactionsSinceLastAskedForReview", 0)

    object DbPassword : SettingKey<String>("db_password", "")

    object LongLivedToken : SettingKey<String>("longLivedToken", "")

    /**
     * This storage name and that of SubscribedLoyaltyCards begin with a capital letter, unlike the
     * rest, and must stay as written.
     */
    object AllLoyaltyCards : SettingKey<String>("AllLoyaltyCards", "")

    object SubscribedLoyaltyCards : SettingKey<String>("SubscribedLoyaltyCards", "")

    object MelrivelMoreSeen : SettingKey<Boolean>("melrivelMoreSeen", false)

    object LastMemoryLogDump : SettingKey<String>("lastMemoryLogDump", "")

    object LastUsedUnloadIban : SettingKey<String>("lastUsedUnloadIban", "")

    object LocationPermissionAskedOnStart : SettingKey<Boolean>("locationPermissionAskedOnStart", false)
    /** Set when the third-party offers setting opened the location registration. */
    object LocationRegistration : SettingKey<Boolean>("locationRegistration", false)

    object DemoMode : SettingKey<Boolean>("demoMode", false)

    /**
     * The default is one HashSet created when this object is initialized, so every read of
     * defaultValue returns that same instance, typed as a read-only Set.
     */
    object LockStateHistory : SettingKey<Set<String>>("lockStateHistory", HashSet())

    object NumberOfBadges : SettingKey<Int>("numberOfBadges", 0)

    object DisableTrxLoadHomescreenExperimentLoaded : SettingKey<Boolean>("disableTrxLoadHomescreenExperimentLoaded", false)
    /**
     * Defaults to true, while the ExperimentLoaded flag above defaults to false.
     */
    object DisableTrxLoadHomescreenLastValue : SettingKey<Boolean>("disableTrxLoadHomescreenLastValue", true)

    object ShouldUpdateLoyaltySubscriptions : SettingKey<Boolean>("shouldUpdateLoyaltySubscriptions", false)

    /** The user id AppCenter reports crashes under (BaseActivity reads it; none stored means none). */
    object AppCenterUserId : SettingKey<String>("appCenterUserId", "")

    /** Whether the new PIN dialog's "PIN set" confirmation was shown. */
    object PinDefineConfirmationShown : SettingKey<Boolean>("pinDefineConfirmationShown", false)

    /** The keys as LockStateManager reads them. */
    object Keys {
        // Each @JvmField in an object compiles to a static field, so Java reads
        // SettingKey.Keys.USER_ACTIVATED without INSTANCE; every entry aliases a key above, and
        // two of them name Activated.
        @JvmField val onNavigationEvent = LockStateHistory
        @JvmField val USER_ACTIVATED = Activated
        /** NotificationBaseActivity starts the payment service's listener only for an activated user. */
        @JvmField val DEFAULT_PAYMENT_SERVICE_READY = Activated
        @JvmField val locationRegistration = LocationRegistration
        /** The phone number the token verification stores and reads back. */
        @JvmField val PHONE_NUMBER = PhoneNumber
        @JvmField val PIN_DEFINE_CONFIRMATION_SHOWN = PinDefineConfirmationShown
    }

    /** The flags as BaseActivity reads them. */
    object Flags {
        @JvmField val ALLOW_SCREENSHOTS = AllowScreenshots
    }

    /** The stored balance, the most that can be unloaded, as SettingsUnloadMoneyActivity reads it. */
    object Default {
        /**
         * lastUnloadAmount is Balance itself, so it reads the same stored value and the same "0"
         * default.
         */
        @JvmField val lastUnloadAmount = Balance
    }

    /** The identifiers as BaseActivity reads them. */
    object Identifiers {
        @JvmField val APP_CENTER_USER_ID = AppCenterUserId
        @JvmField val uuidKey = DeviceUuid
    }

    /** The keys as o.SecurityDialogHandler reads them: a registered user is an activated one, the PIN is set. */
    object Registration {
        /**
         * Another alias of Activated, sharing its storage name and false default.
         */
        @JvmField val setting = Activated
    }

    object PinEnabled {
        @JvmField val enabled = PinSet
    }

    object OptionalUpdate {
        /**
         * Alias of OptionalUpdateNeverAskAgain; OptionalUpdateCooldown.setting below aliases the
         * matching timestamp, OptionalUpdateLastTimeAsked.
         */
        @JvmField val setting = OptionalUpdateNeverAskAgain
    }

    object OptionalUpdateCooldown {
        @JvmField val setting = OptionalUpdateLastTimeAsked
    }

    /**
     * Reached as SettingKey.memoryLog and SettingKey.allSettings; memoryLog is a getter that
     * returns LastMemoryLogDump typed as SettingKey<String>.
     */
    companion object {

        /** The memory log that the crash reporter attaches to a crash report. */
        val memoryLog: SettingKey<String> get() = LastMemoryLogDump

        /**
         * This list should be kept in sync with all settings.
         */
        val allSettings by lazy {
            // Lists all 49 keys declared above, in declaration order; the alias objects are not
            // SettingKey subclasses and are left out. The values mix Boolean, String, Long, Int
            // and Set<String>, so with the covariant out T the list is inferred as
            // List<SettingKey<Any>>, and readers must check each key's type before using its
            // default. The lazy delegate builds the list on first access and, in its default
            // synchronized mode, only once.
            listOf(
                    Activated,
                    AllowScreenshots,
                    PhoneNumber,
                    Currency,
                    Balance,
                    PrivateCustomerUuid,
                    DevicePassword,
                    DeviceUuid,
                    DeviceId,
                    BackendLanguage,
                    PinSet,
                    ClientCategory,
                    WaitForScanningMs,
                    StartWaitForScanning,
                    LastPairing,
                    PfCancelFailed,

                    AcceptThirdPartyOffers,
                    AppVersionCode,
                    SdkMigrationRequired,
                    IsGoogleAnalyticsEnabled,

                    FinancialAccountId,

                    FingerprintIv,
                    UseFingerprint,
                    EncryptedPin,
                    AuthActivationOptionEnabled,

                    FcmRegistrationId,

                    ConfirmLimitAmount,

                    NeverShowReviewMessage,
                    ReviewLastTimeAsked,
                    OptionalUpdateNeverAskAgain,
                    OptionalUpdateLastTimeAsked,

                    AmountOfP2PTransactionsSinceLastAskedForReview,
                    DbPassword,

                    LongLivedToken,
                    AllLoyaltyCards,
                    SubscribedLoyaltyCards,

                    MelrivelMoreSeen,

                    LastMemoryLogDump,

                    LastUsedUnloadIban,

                    LocationPermissionAskedOnStart,
                    LocationRegistration,
                    DemoMode,
                    LockStateHistory,
                    NumberOfBadges,
                    DisableTrxLoadHomescreenExperimentLoaded,
                    DisableTrxLoadHomescreenLastValue,

                    ShouldUpdateLoyaltySubscriptions,
                    AppCenterUserId,
                    PinDefineConfirmationShown
            )
        }

    }

}
