/*
 * Activity that hosts SettingsPaymentConfirmThresholdFragment for the automatic-approval setting,
 * sets its toolbar title from a string resource, and reports a fixed screen path.
 */
package app

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.settings.threshold.SettingsPaymentConfirmThresholdFragment
import o.ContentFragmentActivity as SingleFragmentActivity
import o.FragmentScreen as TrackScreen

@TrackScreen(getFragmentClass = SettingsPaymentConfirmThresholdFragment::class)
class SettingsPaymentConfirmThresholdActivity : SingleFragmentActivity() {

    /**
     * Returned by getScreenPath, and the same for every instance.
     */
    private val path = "/automaticApproval"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.pkapp_automaticApproval_header_approval)
    }

    override fun getScreenPath(): String {
        return path
    }

}
