/*
 * Runnable that selects the given funding source in the fragment's deposit container whenever it
 * is run.
 */
package o

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment
import shared.FundingSource

class SelectDepositAccountTask(
    private val fragment: SettingsManageAccountsFragment,
    private val item: FundingSource
) : Runnable {
    override fun run() {
        fragment.depositContainer.setSelectedItem(item)
    }
}
