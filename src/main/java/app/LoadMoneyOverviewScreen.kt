package app

import android.os.Bundle
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment

@HostedFragment(LoadMoneyOverviewFragment::class)
class LoadMoneyOverviewScreen : BaseScreen() {
    /**
     * This screen is not a root screen.
     */
    override val isRootScreen = false

    override val route: String = "/topUpCredit/overview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set after the base screen has been created.
        setScreenTitle(R.string.pkapp_aufladen_1_Menu)
    }
}
