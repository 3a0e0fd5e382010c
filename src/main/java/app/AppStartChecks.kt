package app

import android.app.Activity
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import ch.melrivel.blepairing.BLEBeaconDetectionServiceImpl
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.scheme.sdk.model.ConfigsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.implementation.exceptions.RemoteConfigurationInvalidArgumentException
import common.EncryptedPreferencesManager
import common.PreferenceKeys
import core.AppLifecycle
import o.AppLog
import o.SecurityDialogHandler

/**
 * The start-up checks of the app's process (the launcher's start-up configuration): once its first
 * screen starts, the update service runs its upgrade check, the mobile configuration loads (its
 * smart beacons go to the beacon scan) and the backend's version check runs; an optional or a
 * required update is shown by the screen in front (its security dialog handler). It is also what
 * the update service asks of the app: the installed version, and the upgrade's end (the version
 * recorded). Registered on the application as the graph is made.
 */
internal class AppStartChecks(
    private val context: Context,
    private val remoteConfig: RemoteConfiguration,
    private val beacons: () -> BLEBeaconDetectionServiceImpl,
    private val preferences: EncryptedPreferencesManager,
) : AppLifecycle(), AppInfoProvider, AppUpdateNotifier, UpdateMigrator, RemoteConfigurationListener, AppUpdateListener {
    lateinit var updates: DefaultAppUpdateService
    private var started = false
    private var screen: BaseActivity? = null
    private var pending: ((SecurityDialogHandler) -> Unit)? = null

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        if (started) return
        started = true
        updates.checkForAppUpgrade()
        try {
            remoteConfig.initialize(this)
            remoteConfig.checkForAppUpdate(getClientVersion(), this)
        } catch (e: RemoteConfigurationInvalidArgumentException) {
            AppLog.error("business", e, "The remote configuration could not start.")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        screen = activity as? BaseActivity
        pending?.let {
            pending = null
            inFront(it)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (screen === activity) screen = null
    }

    override fun onConfigurationLoaded() = beacons().setBeaconUuids(remoteConfig.getSmartBeacons())

    override fun onConfigurationError(error: ModuleError) = AppLog.error("business", error, "The mobile configuration could not be loaded.")

    override fun onSuccess(response: ConfigsResponse) = updates.onApplicationUpdateServiceSuccess(response)

    override fun onError(error: ModuleError) = AppLog.error("business", error, "The version check failed.")

    override fun showOptionalUpdate() = inFront { it.showOptionalUpdate() }

    override fun showMandatoryUpdate() = inFront { it.showMandatoryUpdate() }

    /** Shows the update on the screen in front, or on the next screen that comes to the front. */
    private fun inFront(show: (SecurityDialogHandler) -> Unit) {
        val activity = screen
        val handler = activity?.securityDialogHelper?.handler ?: return run { pending = show }
        handler.activity = activity
        show(handler)
    }

    override fun getVersionCode() = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    override fun getPackageName(): String = context.packageName

    override fun getClientVersion(): String = packageInfo().versionName.orEmpty()

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    /** No data of an older version needs migrating here (the tree's upgrade steps are another version). */
    override fun migrate() {}

    override fun finish() = preferences.preferences.edit().putInt(PreferenceKeys.App.versionCode.key, getVersionCode()).apply()
}
