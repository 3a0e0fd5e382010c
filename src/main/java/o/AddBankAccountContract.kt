package o

import androidx.lifecycle.LifecycleOwner
import common.BankAccount
import common.BaseContract

/**
 * The white-label add bank account screen (ScSettingsAddBankAccountFragment) and its presenter: the
 * bank accounts that can be added, one of them preselected.
 */
interface AddBankAccountContract {
    /** The fragment; its lifecycle scopes the request. */
    interface View : LifecycleOwner {
        fun showAccounts(financialAccountList: List<@JvmSuppressWildcards BankAccount>, selectedId: String?)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun attachView(view: View)
    }
}
