package common

import android.view.View
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment

/** The authentication selection's card reader button: authenticates with the card reader. */
class CardReaderClickListener(private val fragment: AuthenticationSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AuthenticationSelectionFragment.launchCardReader(fragment)
    }
}
