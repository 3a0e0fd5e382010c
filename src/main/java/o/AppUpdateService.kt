package o

import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse

/**
 * The app's update service (the name DefaultApplicationScopedServiceBindingModule binds;
 * app.DefaultAppUpdateService): the upgrade migration, the version check, the store page an update
 * opens, and the confirmation limit of the device configuration.
 */
interface AppUpdateService : StoreUrlProvider {
    fun checkForAppUpgrade()

    fun requestApplicationUpdates()

    fun needsLimitsUpdate(): Boolean

    fun onDeviceConfigReceived(response: DeviceConfigResponse, s: String): Boolean
}
