/*
 * Provides a payment launcher with shake-triggered log reporting and an inert report handler.
 * ShakeLogReporter registers a ShakeDetector on the app's sensor manager. Each accepted shake
 * dumps this process's recent logcat output to a file in the app's external documents folder,
 * exposes it through a FileProvider URI and starts a send intent with device and user details. One
 * timestamp field, shared across shakes, throttles repeats.
 */
package wallet

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.Html

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.FileProvider

import com.squareup.seismic.ShakeDetector

import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo

import java.io.File
import java.text.DateFormat
import java.time.LocalDateTime
import java.util.Date

import javax.inject.Inject

class StubPaymentLauncher @Inject constructor() : PaymentLauncher {

    override fun launch(context: Context, info: PaymentInfo, ready: PaymentLauncher.ReadyCallback) {
        TODO()
    }

    class ShakeLogReporter @Inject constructor(
        private val debugSettings: DebugSettings,
        private val userIdProvider: UserIdProvider
    ) : ReportTrigger {

        /**
         * Milliseconds of the last accepted shake; starting at 0 lets the first shake through.
         * Example: after a shake accepted at 5000, a shake at 5800 is ignored because 6000 > 5800.
         */
        private var lastRegistration: Long = 0
        override fun startReporting(application: Application) {
            if (debugSettings.isEnabled()) {
                return
            }
            // The callback runs once per detected shake and does all file, process and intent work
            // inline.
            val shakeDetector = ShakeDetector {
                // Ignore shakes within one second of the previous report
                if (1000 + lastRegistration > System.currentTimeMillis()) {
                    return@ShakeDetector
                }
                lastRegistration = System.currentTimeMillis()
                val today = LocalDateTime.now()
                val dateFormat = DatePatternFormatter.create("dd.MM.yy-HH.mm")
                val time = dateFormat.format(today)
                // Uppercasing the literals gives names like ACME-ENVPROD-<time>.txt, and the
                // minute-level timestamp means two reports in one minute share a name.
                val fileName = "${"acme".uppercase()}-${"envProd".uppercase()}-$time.txt"
                val path =
                    "${application.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/${fileName}"
                val logFile = File(path)
                // Deleting and then recreating means logcat writes into an empty file even when
                // that name already exists.
                logFile.delete()
                logFile.createNewFile()
                // Dump the last 5000 log lines of this process into the file
                val process = Runtime.getRuntime().exec(
                    "logcat --pid=${Process.myPid()} -t 5000 -f ${logFile.absolutePath} -v year"
                )
                // Blocks until logcat has finished writing, so the shared file is complete.
                process.waitFor()
                val logFileUri: Uri =
                    FileProvider.getUriForFile(application.applicationContext, "ch.bcv.melrivel.provider", logFile)
                val intent = Intent(Intent.ACTION_SEND)
                val subject = " Shakelog Android: ${appVersion()}"
                intent.type = "message/rfc822"
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_STREAM, logFileUri)
                // A missing user id is shown as a hyphen.
                val userId = userIdProvider.getUserId(IdentifierKeys.Type.USER)?.toString() ?: "-"
                var text = ""
                text += "<p>Report date: ${DateFormat.getDateTimeInstance().format(Date())}</p>"
                text += "<p>App Version: ${appVersion()}</p>"
                text += "<p>User: $userId</p>"
                text += "<p>Model: ${Build.MANUFACTURER.capitalize(Locale.current)} ${Build.MODEL}</p>"
                text += "<p>OS Version: Android SDK ${Build.VERSION.SDK_INT}</p>"
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))
                application.applicationContext.startActivity(intent)
            }
            shakeDetector.start(application.applicationContext.getSystemService(SensorManager::class.java))
        }


        companion object {

            private fun appVersion() = "${"acme".uppercase()}/${"envProd".uppercase()}/2.15.14.0"
        }
    }

    @Suppress("EmptyFunctionBlock")
    class NoOpReportHandler @Inject constructor() : ReportHandler {

        override fun onReady() {
        }

        override fun onEvent(name: String?, flag: Boolean?) {
        }
    }

    interface ReportRequestListener : DrawerToggleDelegate {
        fun onReportRequested()
    }
}
