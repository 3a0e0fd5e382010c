/*
 * Retrofit interface for the debitcard flow. It does device reboarding, then user registration and
 * account selection under public/registration/debitcard. Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.DebitcardAccountSelectionRequest
import o.DebitcardDeviceRegistrationRequest
import o.DebitcardUserRegistrationRequest
import o.DebitcardUserRegistrationResponse
import o.DeviceRegistrationResponse
import o.AccountSelectionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DebitcardBackendClient {
    @PUT("public/reboarding/debitcard/devices/current")
    fun registerDevice(
        @Body body: DebitcardDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    /**
     * Unlike the other registration clients, this one returns a DebitcardUserRegistrationResponse
     * rather than the shared UserRegistrationResponse.
     */
    @PUT("public/registration/debitcard/users/current")
    fun registerDC2(@Body body: DebitcardUserRegistrationRequest): Call<DebitcardUserRegistrationResponse>

    /**
     * accountId replaces the path segment, and the DebitcardAccountSelectionRequest is sent as the
     * body.
     */
    @POST("public/registration/debitcard/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body body: DebitcardAccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
