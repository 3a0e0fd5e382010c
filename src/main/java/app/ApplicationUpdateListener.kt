package app

import ch.melrivel.scheme.sdk.model.ConfigsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import common.EncryptedPreferencesManager

/** The update service's side of the version check: the backend's answer, or the error. */
interface ApplicationUpdateListener {
    fun onApplicationUpdateServiceSuccess(response: ConfigsResponse)

    fun onApplicationUpdateServiceError(e: ModuleError)

    fun onStarted()

    fun onStopped()
}

/** The installed app: its version code, package and version name. */
interface AppInfoProvider {
    fun getVersionCode(): Int

    fun getPackageName(): String

    fun getClientVersion(): String
}

/** Shows an optional or a required update to the user. */
interface AppUpdateNotifier {
    fun showOptionalUpdate()

    fun showMandatoryUpdate()
}

/** The data migration of an upgrade: run, then finished (the new version recorded). */
interface UpdateMigrator {
    fun migrate()

    fun finish()
}

/** The library's (SDK's) stored settings. */
class SdkStorage(@JvmField val store: EncryptedPreferencesManager)

/** The version check of the library's remote configuration module. */
interface ApplicationUpdatesService {
    fun getApplicationUpdates(clientVersion: String, listener: ApplicationUpdateListener)
}

/**
 * The library's remote configuration module, reached only through a hidden class lookup: its
 * services by their keys; the key table is not in the tree.
 */
class RemoteConfigurationModule(@JvmField val services: Services) {
    interface Services {
        fun getService(key: String): Any
    }

    companion object {
        lateinit var serviceKeys: Array<String>
    }
}
