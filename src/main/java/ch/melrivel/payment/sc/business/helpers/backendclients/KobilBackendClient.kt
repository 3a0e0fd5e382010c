/*
 * Retrofit interface for the Kobil flow. Several request and response types come in under import
 * aliases. registerDevice sends a DeviceInformation body. A transaction starts with a contract
 * number request, and separate GET calls then read its registration or reboarding status as a
 * TransactionStatusResponse. After that, the accounts and cards can be listed and one account
 * selected by id. Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import app.KobilSelectAccountRequestBody as KobilAccountSelectionRequest
import app.TransactionStatusResponseBody as TransactionStatusResponse
import ch.melrivel.payment.sc.datatransfer.DeviceInformation
import o.AccountSelectionResponse
import o.DeviceRegistrationResponse
import o.KobilContractNumberRequestBody as KobilTransactionRequest
import o.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface KobilBackendClient {
    @PUT("public/reboarding/kobil/devices/current")
    fun registerDevice(
        @Body body: DeviceInformation
    ): Call<DeviceRegistrationResponse>

    /**
     * KobilTransactionRequest is an alias of KobilContractNumberRequestBody. It returns Void, so
     * the outcome is read through the status endpoint.
     */
    @PUT("public/registration/kobil/users/current")
    fun startRegistrationTransaction(
        @Body body: KobilTransactionRequest
    ): Call<Void>

    @PUT("public/reboarding/kobil/users/current")
    fun startReboardingTransaction(
        @Body body: KobilTransactionRequest
    ): Call<Void>

    /**
     * This call takes no arguments, because the path names only the current user. It can be called
     * again to read the latest status.
     */
    @GET("public/registration/kobil/users/current/status")
    fun getRegistrationTransactionStatus(): Call<TransactionStatusResponse>

    @GET("public/reboarding/kobil/users/current/status")
    fun getReboardingTransactionStatus(): Call<TransactionStatusResponse>

    /**
     * The accounts list comes back as the shared UserRegistrationResponse type.
     */
    @GET("public/registration/kobil/users/current/accounts")
    fun getAccountsAndCards(): Call<UserRegistrationResponse>

    @POST("public/registration/kobil/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body body: KobilAccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
