package common

import androidx.lifecycle.LifecycleOwner
import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody
import shared.FundingSource

/**
 * The white-label funding accounts screen (SettingsManageAccountsFragment): the user's bank accounts
 * and credit cards, the default deposit and withdrawal source among them.
 */
interface ManageAccountsContract {
    /** The fragment; its lifecycle scopes the requests. */
    interface ManageAccountsView : LifecycleOwner {
        fun showAccounts(accountInfo: GetAccountsAndCardsResponseBody)

        fun showAccountsError()
    }

    interface ManageAccountsPresenter : BaseContract.BasePresenter {
        fun attachView(view: ManageAccountsView)

        /** Loads the accounts again, after one was added or removed. */
        fun refresh()

        /** Makes the two sources the defaults; [onRefused] runs when the backend does not take them. */
        fun changeDefaultAccounts(deposit: FundingSource?, withdrawal: FundingSource?, onRefused: Runnable)
    }
}
