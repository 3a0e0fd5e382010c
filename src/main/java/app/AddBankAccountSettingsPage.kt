package app

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment

/**
 * The hosted fragment supplies the content; this page only sets the title, and its tracking name
 * stays null.
 */
@HostedFragment(fragmentClass = ScSettingsAddBankAccountFragment::class)
class AddBankAccountSettingsPage : FragmentHostPage() {

    private var screenName: String? = null
    override fun trackingScreenName(): String? {
        return screenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPageTitle(R.string.settings_title_add_account)
    }
}
