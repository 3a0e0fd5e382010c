/*
 * Declares a non-root screen whose content fragment is named by the annotation. Its toolbar title
 * is set only after the base onCreate has run.
 */
package app

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment
import o.ContentFragmentActivity as BaseScreen
import o.FragmentScreen as HostedFragment

@HostedFragment(getFragmentClass = LoadMoneyOverviewFragment::class)
class LoadMoneyOverviewScreen : BaseScreen() {
    override fun isRootScreen() = false

    override fun getScreenPath() = "/topUpCredit/overview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.pkapp_aufladen_1_Menu)
    }
}
