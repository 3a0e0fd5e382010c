/*
 * Rebuilds the stored log snapshot when the log store changes, but only if the shared feedback
 * instance exists, has tests enabled and has preferences.
 */
package com.selletro.feedback.logs

import android.content.SharedPreferences
import android.util.Base64
import com.selletro.selletro_core.logging.LogStore
import com.selletro.selletro_core.logging.LogStoreListener
import com.selletro.selletro_core.networking.transformers.LogsTransformer
import com.selletro.selletro_core.utils.Throttler
import com.selletro.feedback.SelletroFeedback

/**
 * Persists logs to SharedPreferences with a 1s throttle.
 */
internal class LogStoreSyncManager : LogStoreListener {
    private val logsExportThrottler = Throttler(1_000L)

    override fun didChangeLogs(logStore: LogStore) {
        val feedback = SelletroFeedback.shared ?: return
        if (!feedback.selletroTestsEnabled) return
        val prefs = feedback.sharedPreferences ?: return

        // The guard checks run on every change, while the export, encoding and writes go through
        // the throttler.
        logsExportThrottler.executeThrottled {
            val editor = prefs.edit()
            val encodedLogs = LogsTransformer().transform(logStore.exportLogs())
            editor.putString("SELLETRO_LOGS", Base64.encodeToString(encodedLogs, Base64.DEFAULT))
            editor.putString("SELLETRO_FEEDBACK_SDK_VERSION", "2.2.5")
            // commit writes synchronously, and its returned success flag is ignored.
            editor.commit()
        }
    }
}
