/*
 * Shows a dialog about weak authentication in one of two modes, chosen by a WeakAuthAction
 * argument. onCreate reads the mode and the days remaining from saved state or from the arguments,
 * and records the time it was shown in the weak-authentication manager's shared preferences.
 * onSaveInstanceState writes both values back under the same keys, so a recreated dialog keeps its
 * mode. onCreateView inflates the layout and sets its text and buttons according to the mode.
 * Every button dismisses the dialog, and the positive button also opens the QR code page in
 * reminder mode.
 */
package ch.melrivel.payment.sc.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.WeakAuthAction
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage

import java.time.Instant
import java.time.ZonedDateTime

import javax.inject.Inject

import common.BaseDialogFragment
import common.BaseIntentHelper
import common.WeakAuthenticationManager

class WeakAuthenticationReminderDialog @Inject constructor() : BaseDialogFragment() {

    @Inject
    lateinit var weakAuthenticationManager: WeakAuthenticationManager

    @Inject
    lateinit var baseIntentHelper: BaseIntentHelper

    /**
     * Null until onCreate runs; onCreateView and onPositiveClick branch on it.
     */
    private var reminderType: WeakAuthAction? = null
    /**
     * Stays -1 when the Bundle has no days entry.
     */
    private var daysRemaining: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogStyle = STYLE_NO_TITLE
        setStyle(dialogStyle, android.R.style.Theme_Material_Light_Dialog)
        // Saved state takes precedence because it holds the same keys; if both are null, the !! on
        // the next line throws.
        val args = savedInstanceState ?: arguments
        daysRemaining = args!!.getInt(KEY_DAYS_REMAINING, -1)
        // The cast to a non-null type throws when the key is absent, so the Bundle must contain a
        // reminder type.
        reminderType = args.getSerializable(KEY_REMINDER_TYPE) as WeakAuthAction

        // save last shown time of reminder
        val time = ZonedDateTime.now()
        // Rebuilding an Instant from seconds and nanos yields epoch milliseconds, e.g. 1000 s plus
        // 500,000,000 ns gives 1,000,500 ms. It is written again on every onCreate, including
        // recreation after rotation, and apply stores it asynchronously.
        weakAuthenticationManager.storage
                .sharedPreferences
                .edit()
                .putLong("whitelabel_weak_auth_reminder_last_shown_time", Instant.ofEpochSecond(time.toEpochSecond(), time.nano.toLong()).toEpochMilli())
                .apply()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DAYS_REMAINING, daysRemaining)
        outState.putSerializable(KEY_REMINDER_TYPE, reminderType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = View.inflate(activity, R.layout.dialog_weak_authentication, null)

        val reminderText = view.findViewById<TextView>(R.id.reminderText)
        reminderText.setLinkTextColor(requireContext().getColor(R.color.linkTextColor))

        val positiveButton = view.findViewById<Button>(R.id.positiveButton)
        val negativeButton = view.findViewById<Button>(R.id.negativeButton)
        positiveButton.setOnClickListener { onPositiveClick() }
        negativeButton.setOnClickListener { onNegativeClick() }

        // Here the positive button, labelled scan, opens the QR code page, while the negative
        // button, labelled later, only dismisses.
        if (reminderType == WeakAuthAction.REMINDER_DIALOG) {
            positiveButton.setText(R.string.registration_button_scan)
            negativeButton.setText(R.string.registration_button_later)

            val remainingDaysDescription = getString(R.string.registration_description_remaining_days_dialog)
            // The count is only formatted in when the text has a "%1$d" placeholder, e.g.
            // daysRemaining 5 fills in "5"; otherwise the text is shown as is.
            if (remainingDaysDescription.contains("%1\$d")) {
                reminderText.text = getString(R.string.registration_description_remaining_days_dialog, daysRemaining)
            } else {
                reminderText.text = getString(R.string.registration_description_remaining_days_dialog)
            }
        } else if (reminderType == WeakAuthAction.EXPIRED_DIALOG) {
            // Expired mode leaves a single close button, whose click only dismisses because the
            // mode is not REMINDER_DIALOG.
            reminderText.setText(R.string.registration_description_functionality_disabled_dialog)

            negativeButton.visibility = View.GONE
            positiveButton.setText(R.string.registration_button_close)
        }
        return view
    }

    private fun onPositiveClick() {
        // Only reminder mode navigates; other modes only dismiss.
        if (reminderType == WeakAuthAction.REMINDER_DIALOG) {
            startActivity(baseIntentHelper.createIntent(PaymentTypePage.QRCODE_PAGE))
        }
        dismiss()
    }

    private fun onNegativeClick() {
        dismiss()
    }

    override fun getScreenName(): String? = null

    override fun isFullScreen(): Boolean = false

    companion object {

        /**
         * These keys are shared by the arguments Bundle and the saved state, so both must use the
         * same strings.
         */
        private val KEY_REMINDER_TYPE = "reminder_type"
        private val KEY_DAYS_REMAINING = "days_remaining"

        @JvmStatic
        fun newInstance(args: Bundle): WeakAuthenticationReminderDialog {
            val weakAuthenticationReminderDialog = WeakAuthenticationReminderDialog()
            weakAuthenticationReminderDialog.arguments = args
            return weakAuthenticationReminderDialog
        }
    }
}
