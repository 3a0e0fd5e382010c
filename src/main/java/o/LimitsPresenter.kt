package o

import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody
import common.FinancialAccountService
import common.LoaderPresenter

/** Loads the user's limits from the white-label backend through the screen's loader and shows them. */
class LimitsPresenter(private val service: FinancialAccountService) :
    LoaderPresenter<LimitsContract.View, AccountLimitsResponseBody>("Loading the limits failed."), LimitsContract.Presenter {
    override suspend fun fetch() = service.limits()

    override fun show(view: LimitsContract.View, content: AccountLimitsResponseBody) = view.showLimits(content)
}
