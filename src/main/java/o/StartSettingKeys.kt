package o

/**
 * The start presenter's setting keys under the names it uses, each one an o.SettingKey: the
 * activation flag, and the twelve identity and credential entries the presenter drops while the app
 * is not activated (read from the presenter's use: a fresh or unfinished install goes on to
 * registration without them).
 */
object StartSettingKeys {
    object onMessageChannelReady { @JvmField val onNavigationEvent: SettingKey<Boolean> = SettingKey.Activated }
    object ProxyEntry { @JvmField val onNavigationEvent: SettingKey<String> = SettingKey.PhoneNumber }
    object asBinder { @JvmField val extraCallback: SettingKey<String> = SettingKey.PrivateCustomerUuid }
    object ITrustedWebActivityCallback { @JvmField val onNavigationEvent: SettingKey<String> = SettingKey.DevicePassword }
    object asInterface { @JvmField val extraCallback: SettingKey<String> = SettingKey.DeviceUuid }
    object Proxy { @JvmField val extraCallbackWithResult: SettingKey<String> = SettingKey.DeviceId }
    object Stub { @JvmField val extraCallbackWithResult: SettingKey<Boolean> = SettingKey.PinSet }
    object DefaultEntry { @JvmField val extraCallbackWithResult: SettingKey<String> = SettingKey.EncryptedPin }
    object onNavigationEvent { @JvmField val extraCallback: SettingKey<String> = SettingKey.FingerprintIv }
    object requestPostMessageChannel { @JvmField val onNavigationEvent: SettingKey<Boolean> = SettingKey.UseFingerprint }
    object getInterfaceDescriptor { @JvmField val extraCallback: SettingKey<String> = SettingKey.LongLivedToken }
    object getActiveNotifications { @JvmField val onNavigationEvent: SettingKey<String> = SettingKey.DbPassword }
    object DefaultSetting { @JvmField val extraCallback: SettingKey<String> = SettingKey.FinancialAccountId }
}
