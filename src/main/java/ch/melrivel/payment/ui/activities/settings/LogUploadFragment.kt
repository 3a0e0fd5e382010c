/*
 * A button sends the in-memory log buffer, serialized to JSON, as one multipart file through the
 * injected FileNetworkService, and a text under it reports the result. A tap disables the button
 * and runs the upload in a coroutine tied to the view's lifecycle. When the upload returns, the
 * coroutine writes the sent or not-sent message and enables the button again. The upload turns a
 * non-success response and any thrown exception into false.
 */
package ch.melrivel.payment.ui.activities.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.retrofit.api.FileNetworkService
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.JsonConverters
import o.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The help screen's log upload: sends the app's log buffer as JSON to the scheme backend's log
 * document, and says whether it arrived.
 */
class LogUploadFragment : DaggerFragment() {
    /**
     * Filled in by Dagger through DaggerFragment when the fragment attaches; the click handler
     * reads it only when the button is tapped.
     */
    @Inject
    lateinit var fileService: FileNetworkService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val status = TextView(context)
        val send = Button(context)
        send.setText(R.string.settings_help_send_logs)
        send.setOnClickListener {
            // Keeping the button disabled until the result arrives stops a second tap from
            // starting a parallel upload.
            send.isEnabled = false
            // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed mid-upload and the detached views are not touched.
            viewLifecycleOwner.lifecycleScope.launch {
                status.setText(if (uploadLogs()) R.string.settings_help_logs_sent else R.string.settings_help_logs_not_sent)
                send.isEnabled = true
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(send)
            addView(status)
        }
    }

    private suspend fun uploadLogs(): Boolean = try {
        val json = JsonConverters.gson.toJson(Logger.getLogBuffer())
        val part = MultipartBody.Part.createFormData("log", "log.json", json.toRequestBody("application/json".toMediaType()))
        // A Retrofit response counts as successful only for a 2xx status, so any other status
        // yields false without being logged.
        fileService.uploadLogs(part).isSuccessful
    } catch (e: Exception) {
        // A failure while serializing or sending is logged under TAG and returned as false, which
        // the screen shows as not sent.
        Logger.logError(TAG, e, "Unable to upload the logs")
        false
    }

    private companion object {
        const val TAG = "LogUploadFragment"
    }
}
