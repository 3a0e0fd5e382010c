/*
 * Adds a stored memory log to App Center crash reports as an attachment. The nested
 * CrashesListener reads the log text from the reporter's AppSettings preferences and attaches it
 * as memory_log.json. It then removes the log, so a later report does not attach the same text
 * again.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import o.SettingKey
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import javax.inject.Inject

@ApplicationScoped
class CrashReporter @Inject constructor(
    val sharedPreferences: AppSettings,
    crashReportingConfig: CrashReportingConfig
) {

    class CrashesListener(private val command: CrashReporter) : AbstractCrashesListener() {

        override fun getErrorAttachments(report: ErrorReport): Iterable<ErrorAttachmentLog> {
            return mutableListOf<ErrorAttachmentLog>().apply {
                val logKey = SettingKey.Companion.memoryLog
                val logContents =
                    command.sharedPreferences.preferences.getString(logKey.key, logKey.defaultValue as String?)
                // A null or empty log yields an empty attachment list and leaves the preferences
                // untouched.
                if (!logContents.isNullOrEmpty()) {
                    add(
                        ErrorAttachmentLog.attachmentWithText(
                            logContents,
                            "memory_log.json"
                        )
                    )
                    // apply() writes asynchronously; the attachment already holds the text read
                    // above.
                    command.sharedPreferences.preferences.edit().remove(SettingKey.Companion.memoryLog.key).apply()
                }
            }
        }
    }
}
