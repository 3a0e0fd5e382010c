/*
 * Activity shell whose FragmentScreen annotation names ScSettingsAddBankAccountFragment as its
 * content. onCreate runs the base setup first and then sets the add-account toolbar title, and
 * getScreenPath returns trackingName.
 */
package app

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment
import o.ContentFragmentActivity
import o.FragmentScreen

@FragmentScreen(getFragmentClass = ScSettingsAddBankAccountFragment::class)
class AddBankAccountSettingsPage : ContentFragmentActivity() {

    private var trackingName: String? = null
    override fun getScreenPath(): String? {
        return trackingName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.settings_title_add_account)
    }
}
