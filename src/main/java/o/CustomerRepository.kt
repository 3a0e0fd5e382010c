package o

import ch.melrivel.issuing.walletapp.model.AccountCheckResult

/** The personal details checked against the accounts (app.PersonalDetail) under the name AccountCheckViewModel uses. */
typealias PersonalDetail = app.PersonalDetail

/** The customer data AccountCheckViewModel checks an account with, keeps the details in and creates the customer through. */
interface CustomerRepository {
    suspend fun checkAccount(personalDetail: PersonalDetail): AccountCheckResult

    fun storePersonalDetail(personalDetail: PersonalDetail)

    suspend fun createPrivateCustomer()
}

/** AccountCheckViewModel's state: whether a check runs, and its error. */
data class AccountCheckUiState(val loading: Boolean = false, val error: Throwable? = null)
