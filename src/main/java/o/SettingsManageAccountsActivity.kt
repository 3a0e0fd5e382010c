/*
 * Hosts the funding accounts fragment named in the FragmentScreen annotation, and sets the
 * accounts title on the toolbar once the base activity has run its own onCreate.
 */
package o

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment

/**
 * The white-label funding accounts and cards screen: hosts [SettingsManageAccountsFragment].
 */
@FragmentScreen(getFragmentClass = SettingsManageAccountsFragment::class)
class SettingsManageAccountsActivity : ContentFragmentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_title_accounts)
    }
}
