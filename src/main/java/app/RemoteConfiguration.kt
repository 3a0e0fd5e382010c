package app

import android.content.Context
import android.os.Build
import ch.melrivel.blepairing.SmartbeaconInfo
import ch.melrivel.scheme.sdk.model.ConfigsResponse
import ch.melrivel.scheme.sdk.model.Experiment
import ch.melrivel.scheme.sdk.model.IgnoredQRCode
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.implementation.exceptions.RemoteConfigurationInvalidArgumentException
import common.EncryptedPreferencesManager
import o.BackendRequest
import o.BackendResponseListener

/**
 * The mobile configuration (RemoteConfigManager): smart beacons, experiments and ignored QR codes,
 * loaded from the backend, and the version check of the app against the backend.
 */
interface RemoteConfiguration {
    fun getExperiment(name: String): Experiment?

    fun getSmartBeacons(): List<SmartbeaconInfo>

    fun getIgnoredQrCodes(): List<IgnoredQRCode>

    fun isExperimentActive(name: String): Boolean

    @Throws(RemoteConfigurationInvalidArgumentException::class)
    fun checkForAppUpdate(appVersion: String?, listener: AppUpdateListener)

    /** Loads the stored configuration, then fetches it again when it is older than the update interval. */
    @Throws(RemoteConfigurationInvalidArgumentException::class)
    fun initialize(listener: RemoteConfigurationListener)
}

/** Told when a mobile configuration is loaded (stored or fetched) or could not be fetched. */
interface RemoteConfigurationListener {
    fun onConfigurationLoaded()

    fun onConfigurationError(error: ModuleError)
}

/** The answer of the version check: the backend's update type, or why there is none. */
interface AppUpdateListener {
    fun onSuccess(response: ConfigsResponse)

    fun onError(error: ModuleError)
}

/** Hands the version check's answer to its listener; an empty answer is an unexpected response. */
class AppUpdateResponseHandler(private val listener: AppUpdateListener) : BackendResponseListener<Void, ConfigsResponse> {
    override fun getResponseType() = ConfigsResponse::class.java

    override fun onSuccess(request: BackendRequest<Void>?, response: ConfigsResponse?, meta: ResponseMetaDTO?) {
        response?.let(listener::onSuccess) ?: listener.onError(BackendModuleUnexpectedResponseError(Throwable("null response object")))
    }

    override fun onError(request: BackendRequest<Void>?, error: BackendModuleError, meta: ResponseMetaDTO?) = listener.onError(error)
}

/** The version check's query: which app, in which version, with which library, on which system. */
class AppUpdateRequest {
    @JvmField var issuerAppId: String? = null
    @JvmField var clientTwlVersion: String? = null
    @JvmField var clientAppVersion: String? = null
    @JvmField val clientOsName: String = "ANDROID"
    @JvmField var clientOsVersion: String? = null
}

/** The version check's backend client. */
class AppUpdateService(@JvmField val client: BackendService, options: Any?)

/** The mobile configuration's backend client. */
class MobileConfigService(@JvmField val client: BackendService)

/**
 * The backends of the remote configuration: the mobile configuration's and the version check's
 * (the check is sent without a token); the tree does not show the update backend's options.
 */
class BackendSettings(
    @JvmField val mobileConfigBackend: BackendService,
    @JvmField val updateBackend: BackendService,
    @JvmField val updateBackendOptions: Any?,
)

/** The app the configuration is for. */
class AppEnvironment(@JvmField val androidContext: Context) {
    companion object {
        @JvmStatic
        fun getOsVersion(): String = Build.VERSION.RELEASE
    }
}

/** Where the fetched configuration and the time of its last update are kept. */
class RemoteConfigurationStore(@JvmField val preferences: EncryptedPreferencesManager)

object RemoteConfigurationConstants {
    /** The scheme API's configuration service (ConfigurationNetworkService.getConfigurations, the same query). */
    const val APP_UPDATE_PATH = "configurationservice/v2/configs"

    /** The scheme API's mobile configuration (SmartphoneNetworkService.getMobileConfig, the same body). */
    const val MOBILE_CONFIG_PATH = "smartphone/service/v22/mobile/config"

    /** How long a fetched configuration is used before it is fetched again; the tree does not give it: a day. */
    const val UPDATE_INTERVAL = 24L * 60 * 60 * 1000
}
