/*
 * Keeps one shared feedback instance and opens a bug report screen showing a screenshot of the
 * current activity. Builder.build creates the log store, its sync manager, the network client, the
 * invocation-event observer and the preferences store. It links the log store to the sync manager,
 * stores the instance in the companion's shared field, and registers the activity and process
 * lifecycle observers. The activity observer supplies the current activity for both preferences
 * and screenshots. startBugReporterActivity captures a screenshot asynchronously, writes it to
 * app-specific external storage, then starts BugReportActivity with the file path and the
 * formatted screen name.
 */
package com.selletro.feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.selletro.selletro_core.logging.LogStore
import com.selletro.selletro_core.networking.NetworkClient
import com.selletro.selletro_core.utils.ActivityNameFormatter
import com.selletro.selletro_core.utils.ScreenshotProvider
import com.selletro.selletro_core.utils.UNIXTimeStamp
import com.selletro.feedback.activities.BugReportActivity
import com.selletro.feedback.logs.LogStoreSyncManager
import com.selletro.feedback.models.InterceptedNetworkRequest
import com.selletro.feedback.models.InterceptedNetworkResponse
import com.selletro.feedback.models.InvocationEvent
import com.selletro.feedback.utils.lifecycleObservers.ActivityLifecycleObserver
import com.selletro.feedback.utils.lifecycleObservers.ApplicationLifecycleObserver
import com.selletro.feedback.utils.observers.InvocationEventsObserver
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * The constructor is internal, so instances come from Builder.build, which also sets shared and
 * registers the lifecycle observers; a directly constructed instance gets none of that wiring.
 */
class SelletroFeedback internal constructor(
    internal val application: Application,
    internal val apiKey: String,
    internal val applicationEnvironment: String?,
    internal val applicationEnvironmentVersion: String?,
    internal val networkRequestObfuscationHandler: NetworkRequestObfuscationHandler?,
    internal val logStore: LogStore,
    internal val logStoreSyncManager: LogStoreSyncManager,
    internal val networkClient: NetworkClient,
    internal val invocationEventsObserver: InvocationEventsObserver,
    internal val sharedPreferencesStore: SharedPreferencesStore
) {
    companion object {
        /**
         * 60 * 1000 = 60,000 ms; build passes it to LogStore as maximumLogsLifetimeMs.
         */
        const val recordingDurationMs: Long = 60 * 1000
        /**
         * Null until the first build; each later build replaces it. The invoke operator, lc and
         * startBugReporterActivity all read it.
         */
        internal var shared: SelletroFeedback? = null
    }

    class Builder(val application: Application, private val apiKey: String) {
        private var applicationEnvironment: String? = null
        private var applicationEnvironmentVersion: String? = null
        /**
         * Shake is the only trigger unless setInvocationEvents replaces the set.
         */
        private var invocationEvents: Set<InvocationEvent> = Collections.singleton(InvocationEvent.shake)
        private var networkRequestObfuscationHandler: NetworkRequestObfuscationHandler? = null

        /**
         * Sets both values together, so calling it again with a null version clears any version
         * set earlier.
         */
        fun setApplicationEnvironment(
            applicationEnvironment: String,
            applicationEnvironmentVersion: String?
        ): Builder {
            this.applicationEnvironment = applicationEnvironment
            this.applicationEnvironmentVersion = applicationEnvironmentVersion
            return this
        }

        fun setInvocationEvents(invocationEvents: Set<InvocationEvent>): Builder {
            this.invocationEvents = invocationEvents
            return this
        }

        fun setNetworkRequestObfuscationHandler(networkRequestObfuscationHandler: NetworkRequestObfuscationHandler): Builder {
            this.networkRequestObfuscationHandler = networkRequestObfuscationHandler
            return this
        }

        /**
         * Each call builds fresh collaborators and registers another activity lifecycle callback
         * with the application, because nothing here unregisters earlier ones.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun build(): SelletroFeedback {
            val selletroFeedback = SelletroFeedback(
                application = application,
                apiKey = apiKey,
                applicationEnvironment = applicationEnvironment,
                applicationEnvironmentVersion = applicationEnvironmentVersion,
                networkRequestObfuscationHandler = networkRequestObfuscationHandler,
                logStore = LogStore(
                    source = com.selletro.selletro_core.logging.Log.Source.APP,
                    maximumLogsLifetimeMs = recordingDurationMs
                ),
                logStoreSyncManager = LogStoreSyncManager(),
                networkClient =
                    NetworkClient(
                        environment = com.selletro.selletro_core.networking.Environment.makeEnvironment(application.applicationContext),
                        sdkVersion = "2.2.5"
                    ),
                invocationEventsObserver = InvocationEventsObserver(
                    application = application,
                    invocationEvents = invocationEvents
                ),
                sharedPreferencesStore = SharedPreferencesStore(application)
            )

            // The log store holds its sync manager only weakly; the instance's own
            // logStoreSyncManager field keeps it alive.
            selletroFeedback.logStore.listener = WeakReference(selletroFeedback.logStoreSyncManager)
            // Set before the observers are registered, so lifecycle callbacks that reach shared
            // find this instance.
            shared = selletroFeedback
            application.registerActivityLifecycleCallbacks(selletroFeedback.activityLifecycleObserver)

            // register for application life cycle events
            selletroFeedback.appLifecycleObserver.invocationEventsActivity =
                WeakReference(selletroFeedback.invocationEventsObserver)

            // Lifecycle observers must be added on the main thread
            Handler(Looper.getMainLooper()).post {
                // Observes the process lifecycle.
                ProcessLifecycleOwner.get().lifecycle.addObserver(selletroFeedback.appLifecycleObserver)
            }
            return selletroFeedback
        }
    }

    object Log

    interface NetworkRequestObfuscationHandler {
        fun obfuscateNetworkRequest(request: InterceptedNetworkRequest): InterceptedNetworkRequest
        fun obfuscateNetworkResponse(response: InterceptedNetworkResponse): InterceptedNetworkResponse
    }

    /**
     * True only when the stored "SELLETRO_TESTS" value is exactly "1"; false when no activity is
     * tracked.
     */
    internal val selletroTestsEnabled: Boolean
        get() = sharedPreferences?.getString("SELLETRO_TESTS", null)
            ?.let {
                it == "1" // is equal
            } ?: false

    /**
     * Recomputed on every access from the tracked activity's private "SELLETRO" file; null when no
     * activity is tracked or its weak reference was cleared.
     */
    internal val sharedPreferences: SharedPreferences?
        get() = this.activityLifecycleObserver.currentActivity?.get()?.getSharedPreferences(
            "SELLETRO",
            Context.MODE_PRIVATE
        )

    internal val activityLifecycleObserver: ActivityLifecycleObserver = ActivityLifecycleObserver()
    private val appLifecycleObserver: ApplicationLifecycleObserver = ApplicationLifecycleObserver()

    /**
     * Returns true once a current activity exists, before the screenshot callback has run, so true
     * does not mean the report screen opened. It reads the activity from shared, not from this.
     */
    internal fun startBugReporterActivity(): Boolean {
        val currentActivity = shared?.activityLifecycleObserver?.currentActivity?.get() as? Activity
        if (currentActivity != null) {
            ScreenshotProvider.takeScreenshot(currentActivity) {
                // A null capture opens no report screen.
                if (it == null) return@takeScreenshot
                val intent = Intent(application.applicationContext, BugReportActivity::class.java)
                intent.putExtra("current_view_name", ActivityNameFormatter.format(currentActivity.toString()))

                // A null file, when a directory can't be created, leaves the screenshotPath extra
                // null.
                val file = saveScreenshotToFile(it)
                intent.putExtra("screenshotPath", file?.absolutePath)
                currentActivity.startActivity(intent)
            }
            return true
        }
        else {
            print("SelletroFeedback: Unable to start BugReporterActivity")
            return false
        }
    }

    /**
     * Writes to <external files>/Movies/SelletroFeedback/bug_report_screenshots/<seconds>.jpg. I/O
     * errors from opening or writing the file are not caught here.
     */
    private fun saveScreenshotToFile(screenshotBytes: ByteArray): File? {
        val publicDir = this.application.applicationContext.getExternalFilesDir(
            Environment.DIRECTORY_MOVIES
        )
        val appDir = File(publicDir, "SelletroFeedback")

        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {

                return null
            }
        }

        val screenshotsDir = File(appDir, "bug_report_screenshots")
        // Clear out screenshots from earlier reports before recreating the folder
        screenshotsDir.deleteRecursively()
        // The folder was just deleted, so a false result means creation failed.
        if (!screenshotsDir.mkdirs()) {

            return null
        }

        // Because the folder is wiped first, it holds only this one screenshot, so a name repeated
        // within the same second cannot clash with an older file.
        val screenshotFile = File(screenshotsDir, "${UNIXTimeStamp.current}.jpg")
        // use closes the stream even when write throws.
        FileOutputStream(screenshotFile).use { fos ->
            fos.write(screenshotBytes)
        }

        return screenshotFile
    }

}
