/*
 * Pairs an accounts view, which shows loading, shows retryable messages and opens screens, with a
 * loaded screen that hides loading and receives the accounts and cards response.
 */
package o

import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody

interface AccountsContract {
    interface AccountsLoadedScreen : LogoProvider.Base, ViewStates.Loading {
        fun hideLoading()

        fun showAccounts(accounts: GetAccountsAndCardsResponseBody)
    }

    interface AccountsView : ViewStates.Base {
        fun showLoading()
        fun open(screen: AccountsLoadedScreen)
        fun showMessage(titleResId: Int?, messageResId: Int?, retryAction: Runnable)
    }
}
