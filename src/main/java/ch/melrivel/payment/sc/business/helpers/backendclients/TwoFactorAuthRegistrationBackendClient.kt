/*
 * Retrofit interface for the oauth2 two-factor flow. It covers device reboarding, user
 * registration and account selection, each with TwoFactor-specific request bodies. Each method
 * returns an unexecuted Call of a shared response type.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionResponse
import o.DeviceRegistrationResponse
import o.TwoFactorAccountSelectionRequest
import o.TwoFactorDeviceRegistrationRequest
import o.TwoFactorUserRegistrationRequest
import o.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface TwoFactorAuthRegistrationBackendClient {
    @PUT("public/reboarding/oauth2/devices/current")
    fun registerDevice(
        @Body body: TwoFactorDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/oauth2/users/current")
    fun registerUser(
        @Body body: TwoFactorUserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * accountId replaces the {accountId} path segment, and the TwoFactorAccountSelectionRequest is
     * sent as the body.
     */
    @POST("public/registration/oauth2/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body body: TwoFactorAccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
