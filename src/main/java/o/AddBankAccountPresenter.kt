package o

import ch.melrivel.payment.sc.datatransfer.financialaccount.BankAccountsResponseBody
import common.FinancialAccountService
import common.LoaderPresenter

/**
 * Loads the bank accounts the user can add (the backend's valid fundings) through the screen's loader
 * and shows them, none preselected.
 */
class AddBankAccountPresenter(private val service: FinancialAccountService) :
    LoaderPresenter<AddBankAccountContract.View, BankAccountsResponseBody>("Loading the bank accounts failed."), AddBankAccountContract.Presenter {
    override suspend fun fetch() = service.validFundings()

    override fun show(view: AddBankAccountContract.View, content: BankAccountsResponseBody) = view.showAccounts(content.accounts ?: emptyList(), null)
}
