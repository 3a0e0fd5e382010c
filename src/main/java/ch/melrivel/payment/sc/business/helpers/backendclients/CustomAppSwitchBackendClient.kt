/*
 * Retrofit interface for the app-switch flow. Device registration is a PUT under
 * public/reboarding, while user registration and account selection sit under public/registration.
 * Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionResponse
import o.DeviceRegistrationRequest
import o.DeviceRegistrationResponse
import o.UserRegistrationRequest
import o.UserRegistrationResponse
import o.UserSessionPayload
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CustomAppSwitchBackendClient {
    @PUT("public/reboarding/app-switch/devices/current")
    fun registerDevice(
        @Body request: DeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/app-switch/users/current")
    fun registerUser(
        @Body request: UserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * The accountId argument replaces the {accountId} path segment, and the UserSessionPayload is
     * sent as the body.
     */
    @POST("public/registration/app-switch/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body request: UserSessionPayload
    ): Call<AccountSelectionResponse>
}
