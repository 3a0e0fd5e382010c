package o

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment

/**
 * Selects the given account in the deposit container when run.
 */
class SelectDepositAccountTask(
    private val fragment: SettingsManageAccountsFragment,
    private val item: AccountItem
) : Runnable {
    override fun run() {
        fragment.depositContainer.setSelectedItem(item)
    }
}
