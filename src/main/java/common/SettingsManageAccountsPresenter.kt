package common

import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.sc.datatransfer.financialaccount.GetAccountsAndCardsResponseBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.UpdateDefaultAccountsRequestBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.AppLogger
import shared.FundingSource

/**
 * Loads the user's bank accounts and credit cards from the white-label backend. The first load goes
 * through the screen's loader (its errors offer a retry); a later refresh that fails shows the
 * screen's error. A new default deposit or withdrawal source is sent with the other default; if the
 * backend refuses it, the screen takes the previous one back and the accounts load again.
 */
class SettingsManageAccountsPresenter(private val service: FinancialAccountService) :
    LoaderPresenter<ManageAccountsContract.ManageAccountsView, GetAccountsAndCardsResponseBody>("Loading the accounts failed."),
    ManageAccountsContract.ManageAccountsPresenter {
    override suspend fun fetch() = service.accountsAndCards()

    override fun show(view: ManageAccountsContract.ManageAccountsView, content: GetAccountsAndCardsResponseBody) = view.showAccounts(content)

    override fun refresh() {
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val accounts = try {
                service.accountsAndCards()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the accounts failed.")
                view?.showAccountsError()
                return@launch
            }
            view?.showAccounts(accounts)
        }
    }

    override fun changeDefaultAccounts(deposit: FundingSource?, withdrawal: FundingSource?, onRefused: Runnable) {
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val taken = try {
                service.updateDefaults(UpdateDefaultAccountsRequestBody(deposit?.id, withdrawal?.id)).isSuccessful
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("business", e, "Changing the default accounts failed.")
                false
            }
            if (!taken) {
                onRefused.run()
                refresh()
            }
        }
    }
}
