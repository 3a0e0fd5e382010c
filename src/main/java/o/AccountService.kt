package o

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.retrofit.model.CloseAccountErrorResultInfo
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.scheme.sdk.model.Name

interface AccountService {

    /**
     * An API request to send the verification code.
     *
     * @param token the secure token.
     * @param code the verification code.
     */
    fun sendVerification(code: String, token: String, callback: Callback<EmptyResponse>)

    /**
     * An API request to fetch the latest [PrivateCustomerResponse].
     */
    fun loadCustomer(callback: Callback<PrivateCustomerResponse>)
    /**
     * Reports through a ResultListener rather than the Callback used by loadCustomer.
     */
    fun loadCustomerAsync(callback: ResultListener<PrivateCustomerResponse>)

    /**
     * Save customer and notify the callback.
     *
     * @param customer the customer object to save.
     * @param callback the callback to notify the caller.
     */
    fun saveCustomer(customer: PrivateCustomerResponse, callback: ResultListener<PrivateCustomerResponse>)
    /**
     * The notify flag lets a caller save without notifying; the two-argument overload leaves that
     * choice to the implementation.
     */
    fun saveCustomer(customer: PrivateCustomerResponse, callback: ResultListener<PrivateCustomerResponse>, notify: Boolean)

    fun reset()

    fun refresh()

    fun clearSession()

    /**
     * The refresh parameter is nullable and defaults to false when omitted.
     */
    fun updateName(callback: ResultListener<Name>, refresh: Boolean? = false)

    /**
     * Returns the outcome directly instead of through a callback, so it must be called from a
     * coroutine.
     */
    suspend fun fetchCloseAccountInfo() : Outcome<Unit, CloseAccountErrorResultInfo>

}
