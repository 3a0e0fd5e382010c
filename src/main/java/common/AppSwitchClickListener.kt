package common

import android.view.View
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment

/** The authentication selection's app button: authenticates through the bank's app. */
class AppSwitchClickListener(private val fragment: AuthenticationSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AuthenticationSelectionFragment.launchAppSwitch(fragment)
    }
}
