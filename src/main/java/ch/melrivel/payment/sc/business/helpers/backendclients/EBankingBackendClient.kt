/*
 * Retrofit interface for the e-banking flow. It registers a device through reboarding and
 * registers the user through registration. It then selects one account by id. Each method sends an
 * EBanking-specific request body and returns an unexecuted Call of a shared response type.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionResponse
import o.DeviceRegistrationResponse
import o.EBankingAccountSelectionRequest
import o.EBankingDeviceRegistrationRequest
import o.EBankingUserRegistrationRequest
import o.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface EBankingBackendClient {
    @PUT("public/reboarding/ebanking/devices/current")
    fun registerDevice(
        @Body body: EBankingDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/ebanking/users/current")
    fun registerUser(
        @Body body: EBankingUserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * accountId fills the {accountId} path segment.
     */
    @POST("public/registration/ebanking/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body body: EBankingAccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
