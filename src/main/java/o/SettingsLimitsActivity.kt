/*
 * Hosts SettingsLimitsFragment, which the FragmentScreen annotation names, inside the content
 * fragment activity. It sets the limits toolbar title when the activity is created.
 */
package o

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsLimitsFragment

/**
 * Controller for [SettingsLimitsFragment].
 */
@FragmentScreen(getFragmentClass = SettingsLimitsFragment::class)
class SettingsLimitsActivity : ContentFragmentActivity() {
    val fragmentTag: String? = null
    val isFullScreen: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.settings_title_limits)
    }
}
