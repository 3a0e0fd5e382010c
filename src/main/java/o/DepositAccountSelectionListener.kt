/*
 * Reacts to a new deposit account choice by asking the presenter to change the deposit account. It
 * passes the container's selected item converted to an account, the previous item's account id,
 * and a DepositAccountChangeCallback that carries the new item.
 */
package o

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase

class DepositAccountSelectionListener(private val fragment: SettingsManageAccountsFragment) : FundingRadioViewBase.OnSelectionChangedListener {
    override fun onSelectionChanged(prev: Any?, curr: Any?) {
        // Both casts throw if either item is null or is not an AccountItem.
        prev as AccountItem
        curr as AccountItem
        fragment.manageAccountsPresenter.changeDepositAccount(
            SettingsManageAccountsFragment.toAccount(fragment.depositContainer.selectedItem as AccountItem),
            prev.accountId,
            DepositAccountChangeCallback(fragment, curr)
        )
    }
}
