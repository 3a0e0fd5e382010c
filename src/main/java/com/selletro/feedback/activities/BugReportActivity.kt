/*
 * Shows a bug report form and sends the entered email, an optional description, a screenshot file
 * named in the intent and logs exported from the log store. onCreate snapshots the logs and wires
 * the views. Send runs submitBugReport, which locks the UI, validates the email, builds a
 * CreateBugReportHTTPRequest and hands it to the shared network client. The result comes back on
 * the UI thread as a success or failure dialog. The screenshot file is deleted on cancel or after
 * a success is acknowledged, and the email is saved so prefillEmailField can reuse it next time.
 */
package com.selletro.feedback.activities

import android.os.Bundle
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selletro.selletro_core.logging.Log
import com.selletro.selletro_core.networking.NetworkResult
import com.selletro.selletro_core.networking.transformers.LogsFormatter
import com.selletro.selletro_core.networking.transformers.LogsTransformer
import com.selletro.selletro_core.utils.ApplicationInfoProvider
import com.selletro.feedback.SelletroFeedback
import com.selletro.feedback.R
import com.selletro.feedback.SharedPreferencesStore
import com.selletro.feedback.networking.requests.CreateBugReportHTTPRequest
import com.selletro.feedback.networking.requests.CreateBugReportHTTPResponse
import com.selletro.feedback.utils.EmailFormatValidator
import java.io.File

class BugReportActivity : AppCompatActivity() {
  /**
   * This fails with a NullPointerException when the activity is created before
   * SelletroFeedback.shared is set.
   */
  private val feedback: SelletroFeedback = SelletroFeedback.shared!!
  private lateinit var emailTextView: TextView
  private lateinit var descriptionTextView: TextView
  private lateinit var sendButton: Button
  private lateinit var cancelButton: Button
  private lateinit var progressBar: ProgressBar
  /**
   * Filled once in onCreate, so logs written after the screen opens are not part of the report.
   */
  private var logs: List<Log> = listOf()
  /**
   * Set only while submitting with a screenshot path, so the success dialog can delete that file.
   */
  private var screenshotFilePath: File? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logs = LogsFormatter.createLogs(feedback.logStore.exportLogs(), true, null, null)

    setContentView(R.layout.activity_bug_report)

    // The click listeners only fire after onCreate returns, so wiring the buttons before the text
    // fields exist is harmless.
    setUpSendButton()
    setUpCancelButton()
    setUpProgressBar()
    setUpTextFields()

    // Must come after setUpTextFields, because emailTextView is lateinit and reading it earlier
    // throws UninitializedPropertyAccessException.
    prefillEmailField()
  }

  private fun prefillEmailField() {
    val emailAddress = feedback.sharedPreferencesStore.readString(SharedPreferencesStore.Key.EMAIL_ADDRESS)

    // With no saved address, the field keeps whatever the layout gives it.
    if (emailAddress != null) {
      emailTextView.text = emailAddress
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Reads SelletroFeedback.shared with safe calls instead of the cached field, so a cleared
    // shared instance makes this a no-op.
    SelletroFeedback.shared?.invocationEventsObserver?.startObservingInvocations()
  }

  private fun setUpTextFields() {
    emailTextView = findViewById(R.id.textview_email)
    descriptionTextView = findViewById(R.id.textview_description)
  }

  private fun setUpSendButton() {
    sendButton = findViewById(R.id.button_send)
    sendButton.text = "Send"
    sendButton.setOnClickListener { submitBugReport() }
  }

  private fun setUpCancelButton() {
    cancelButton = findViewById(R.id.button_cancel)
    cancelButton.text = "Cancel"
    cancelButton.setOnClickListener {
      val screenshotPath = intent.getStringExtra("screenshotPath")
      // The result of delete is ignored, and the activity finishes even if the file could not be
      // removed.
      if (screenshotPath != null) File(screenshotPath).delete()
      finish()
    }
  }

  private fun setUpProgressBar() {
    progressBar = findViewById(R.id.progressBar)
  }

  data class EmailValidatorResult(
    val success: Boolean,
    val out: String
  )

  /**
   * out holds either the user-facing error text or the validated address; for example, "   " is
   * blank and yields "Please fill out email address." without reaching EmailFormatValidator.
   */
  private fun validateEmail(): EmailValidatorResult {
    val emailField = findViewById<TextView>(R.id.textview_email)

    if (emailField.text.isBlank()) return EmailValidatorResult(
      success = false,
      out = "Please fill out email address."
    )
    else if (!EmailFormatValidator.validate(emailField.text.toString())) return EmailValidatorResult(
      success = false,
      out = "Please provide a valid email address."
    )

    return EmailValidatorResult(success = true, out = emailField.text.toString())
  }


  private fun submitBugReport() {
    // Touch is blocked and controls are disabled before validation; the failure branch below
    // undoes both before returning.
    showProgressBar()
    dismissKeyboard()
    setViewInteraction(false)

    val emailField = validateEmail()

    if (!emailField.success) {
      presentDialog(
        title = "Invalid field!",
        message = emailField.out
      )

      hideProgressBar()
      setViewInteraction(true)
      return
    }

    // A whitespace-only description is sent as null rather than as an empty string.
    val description = if (descriptionTextView.text.isBlank()) null
    else descriptionTextView.text.toString()

    val logs = LogsTransformer().transform(this.logs)

    val screenshotPath = intent.getStringExtra("screenshotPath")


    val screenshot = if (screenshotPath !== null) {
      val file = File(screenshotPath)
      screenshotFilePath = file
      file.readBytes()
    } else {
      null
    }

    val applicationInfo = ApplicationInfoProvider(feedback.application)
    val apiKey = feedback.apiKey
    val emailAddress = emailField.out
    val activityClassName = intent.getStringExtra("current_view_name")
    val applicationEnvironment = SelletroFeedback.shared?.applicationEnvironment
    val applicationEnvironmentVersion = SelletroFeedback.shared?.applicationEnvironmentVersion

    val bugHttpRequest = CreateBugReportHTTPRequest(
      applicationInfo,
      apiKey,
      description,
      emailAddress,
      activityClassName,
      applicationEnvironment,
      applicationEnvironmentVersion,
      screenshot,
      logs
    )

    feedback.networkClient.execute<CreateBugReportHTTPResponse>(bugHttpRequest) { result ->
      runOnUiThread {
        // The callback can arrive after the user has left, so no views or dialogs are touched once
        // the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return@runOnUiThread
        // Only the progress bar and touch block are cleared here; the controls stay disabled until
        // the error dialog is dismissed, or for good on success since the activity finishes.
        hideProgressBar()
        when (result) {
          is NetworkResult.Success<*> -> {
            presentDialog(
              title = "Bug Successfully Reported",
              message = null,
              onClickListener = { _, _ ->
                screenshotFilePath?.delete()
                finish()

                val email = emailTextView.text.toString()
                feedback.sharedPreferencesStore.save(email, SharedPreferencesStore.Key.EMAIL_ADDRESS)
              }
            )
          }

          is NetworkResult.Error -> {
            presentDialog(
              title = "Bug Reporting Failed",
              message = result.message,
              onClickListener = { _, _ ->
                setViewInteraction(true)
              }
            )
          }
        }
      }
    }
  }

  private fun showProgressBar() {
    progressBar.visibility = View.VISIBLE
    // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the request runs;
    // hideProgressBar clears it.
    window.setFlags(
      WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
      WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
  }

  private fun hideProgressBar() {
    // INVISIBLE keeps the bar's layout space, so the form does not shift when it hides.
    progressBar.visibility = View.INVISIBLE
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
  }

  private fun dismissKeyboard() {
    // With nothing focused there is no window token and no keyboard to hide.
    val focusedView = currentFocus ?: return
    val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    input.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }

  private fun setViewInteraction(shouldEnable: Boolean) {
    cancelButton.isEnabled = shouldEnable
    sendButton.isEnabled = shouldEnable
    emailTextView.isEnabled = shouldEnable
    descriptionTextView.isEnabled = shouldEnable
  }

  private fun presentDialog(
    title: String,
    message: String? = null,
    onClickListener: DialogInterface.OnClickListener? = null
  ) {
    val builder = AlertDialog.Builder(this)
    builder.setIcon(android.R.drawable.ic_dialog_alert)
    builder.setTitle(title)
    builder.setMessage(message)
    // Because the dialog is not cancelable, back or outside taps cannot close it, so the Dismiss
    // listener is the only exit and always runs.
    builder.setCancelable(false)
    // With a null listener the button only closes the dialog.
    builder.setNeutralButton("Dismiss", onClickListener)
    builder.show()
  }
}
