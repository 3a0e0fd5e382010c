/*
 * Handles app upgrades and server-driven update checks. checkForAppUpgrade wipes all app data if
 * Hawk2 preferences remain; otherwise, when the stored version code is below the current one, it
 * flags SDK migration and runs the UpdateMigrator steps. requestApplicationUpdates looks up a
 * remote configuration service and asks it for update information.
 * onApplicationUpdateServiceSuccess turns the reported update type into optional or mandatory
 * prompts through AppUpdateNotifier. Device config responses store the confirm limit amount and
 * set the in-memory flag that needsLimitsUpdate reads.
 */
package app

import android.app.ActivityManager
import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ExpandableListView

import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse
import ch.melrivel.scheme.sdk.model.ClientUpdateType
import ch.melrivel.scheme.sdk.model.ConfigsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.RemoteConfigurationException

import common.EncryptedPreferencesManager as PreferenceStore
import common.PreferenceKeys
import javax.inject.Inject
import o.AppLog
import o.AppUpdateService
import o.ClassResolver
import o.PreferencesHolder

@ApplicationScoped
internal class DefaultAppUpdateService @Inject constructor(private val remoteConfigurationProvider: Any,
                                                 private val storage: PreferenceStore,
                                                 private val preferenceManager: PreferencesHolder,
                                                 private val serviceProvider: AppInfoProvider,
                                                 private val updateNotifier: AppUpdateNotifier,
                                                 private val errorHandler: Any,
                                                 private val isFileExisted: UpdateMigrator,
                                                 private val sdkHandler: SdkStorage,
                                                 @ApplicationContext private val context: Context) : AppUpdateService, ApplicationUpdateListener {

    /**
     * Only onDeviceConfigReceived sets this, and nothing resets it. It is held in memory only, so
     * each new instance starts out reporting that limits need an update.
     */
    private var limitsSaved = false

    override fun checkForAppUpgrade() {
        // Any entry left in the Hawk2 preferences file triggers clearApplicationUserData, which
        // wipes all of the app's data. The return skips the version check.
        val needsHawkMigration =
                preferenceManager.context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE).all.isNotEmpty()
        if (needsHawkMigration) {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            return
        }
        val versionCodeKey = PreferenceKeys.App.versionCode
        // On first run the default from PreferenceKeys applies. The cast throws if that default is
        // not an Int.
        val storedVersion = storage.preferences.getInt(versionCodeKey.key, versionCodeKey.defaultValue as Int)
        val currentVersion = serviceProvider.getVersionCode()
        val needsVersionMigration = storedVersion < currentVersion
        if (needsVersionMigration) {
            AppLog.info("business", "App has been updated from $storedVersion to $currentVersion!")

            // Flag SDK data stored by a version below 350100000
            val sdkVersionCodeKey = PreferenceKeys.App.versionCode
            if (sdkHandler.store.preferences.getInt(sdkVersionCodeKey.key, sdkVersionCodeKey.defaultValue as Int) < 350100000) {
                sdkHandler.store.preferences.edit().putBoolean(PreferenceKeys.Sdk.migrationRequired.key, true).apply()
            }

            // migrate and finish run in this order, and only when the stored version is lower than
            // the current one; an equal or higher stored version skips both.
            isFileExisted.migrate()
            isFileExisted.finish()
        }
    }

    /**
     * The dollar sign is escaped for Kotlin, so String.format sees %1$s and inserts the package
     * name.
     */
    override fun getStoreUrl(): String = String.format("https://play.google.com/store/apps/details?id=%1\$s",
            serviceProvider.getPackageName())

    override fun needsLimitsUpdate() = !limitsSaved

    override fun onDeviceConfigReceived(response: DeviceConfigResponse, s: String): Boolean {

        // If securityLimits or confirmLimitAmount is null, neither the preference nor limitsSaved
        // changes; otherwise the amount is stored as its toString text. The method returns false
        // in every case.
        response.securityLimits?.confirmLimitAmount?.let {
            storage.preferences.edit().putString(PreferenceKeys.Limits.confirmLimitAmount.key, it.toString()).apply()
            limitsSaved = true
        }
        return false
    }

    override fun onApplicationUpdateServiceSuccess(response: ConfigsResponse) {
        AppLog.info("business", "onApplicationUpdateServiceSuccess", response)
        // The null branch makes the when exhaustive for the nullable type. Like OK_NO_UPDATE, it
        // only logs and shows no prompt.
        when (response.clientUpdateType) {
            ClientUpdateType.UPDATE_OPTIONAL -> {
                AppLog.info("business", "Version check succeeded, optional update is available")
                updateNotifier.showOptionalUpdate()
            }
            ClientUpdateType.UPDATE_REQUIRED -> {
                AppLog.warn("business", "Version check succeeded, but mandatory update is required")
                updateNotifier.showMandatoryUpdate()
            }
            ClientUpdateType.OK_NO_UPDATE -> {
                AppLog.debug("business", "Version check succeeded with version being accepted")
            }
            null ->{
                AppLog.error("business", "Version check failed: update type cannot be null")
            }
        }

    }

    /**
     * This is called when a ModuleError was raised.
     *
     * @param e The module error.
     */
    override fun onApplicationUpdateServiceError(e: ModuleError) {
        AppLog.error("business", "onApplicationUpdateServiceError", e)
        // This cast sits outside the try, so a ModuleError that is not a Throwable fails here with
        // ClassCastException.
        val error = e as Throwable
        try {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val length = PointF.length(0.0F, 0.0F)
            // The error handler's class is resolved at runtime and the error is passed on to it
            (ClassResolver.resolve((11961 - packedPositionForGroup.compareTo(0L)).toChar(),
                    elapsedRealtime.compareTo(0L) + 60,
                    2366 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)) as Class<*>)
                    .getMethod("onMessageChannelReady", Throwable::class.java)
                    .invoke(errorHandler, error) as Boolean
        } catch (t: Throwable) {
            // A reflective invoke wraps any exception the handler throws, so rethrowing the cause
            // surfaces the handler's own error. Failures without a cause, such as a missing
            // method, are rethrown unchanged.
            throw t.cause ?: t
        }
    }

    override fun requestApplicationUpdates() {
        // The remote configuration is fetched from its provider through a class resolved at runtime
        val remoteConfiguration = try {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            (ClassResolver.resolve((1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    TextUtils.indexOf("", '0', 0) + 41, TextUtils.indexOf("", '0', 0) + 4789) as Class<*>)
                    .getMethod("onMessageChannelReady")
                    .invoke(remoteConfigurationProvider) as RemoteConfigurationModule
        } catch (t: Throwable) {
            // This uses the same unwrapping as the error callback, so a failure inside the
            // provider's onMessageChannelReady surfaces as its own exception.
            throw t.cause ?: t
        }
        // Only RemoteConfigurationException is caught and logged. Any other exception reaches the
        // caller, including a ClassCastException if the service at serviceKeys[9] is of another
        // type.
        try {
            (remoteConfiguration.services.getService(RemoteConfigurationModule.serviceKeys[9]) as ApplicationUpdatesService)
                    .getApplicationUpdates(
                            serviceProvider.getClientVersion(),
                            this
                    )
        } catch (e: RemoteConfigurationException) {
            AppLog.error("business",
                    "Failed to getRemoteConfigurationService or call getApplicationUpdates in DefaultAppUpdateService", e)
        }

    }

    /**
     * Both lifecycle callbacks do nothing; no state here depends on start or stop.
     */
    override fun onStarted() {
    }

    override fun onStopped() {
    }
}
