package o

import androidx.lifecycle.LifecycleOwner
import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import common.BaseContract

/**
 * The white-label limits screen (SettingsLimitsFragment) and its presenter: the presenter loads the
 * user's limits and hands them to the screen once its layout is in place.
 */
interface LimitsContract {
    /** The fragment; its lifecycle scopes the request. */
    interface View : LifecycleOwner {
        fun showLimits(accountLimitsResponse: AccountLimitsResponseBody)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun attachView(view: View)
    }
}
