/*
 * Retrofit interface for the OAuth app-switch flow. It fetches a code challenge for registration
 * or reboarding. It then registers the device or user with OAuth request bodies and selects an
 * account by id. Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionRequest
import o.CodeChallengeResponse
import o.DeviceRegistrationResponse
import o.OAuthDeviceRegistrationRequest
import o.OAuthUserRegistrationRequest
import o.UserRegistrationResponse
import o.AccountSelectionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface OAuthCustomAppSwitchRegistrationBackendClient {
    /**
     * This POST has no parameters or body. The CodeChallengeResponse is the only data exchanged.
     */
    @POST("public/registration/devices/current/code-challenge")
    fun fetchAppSwitchCodeChallengeOnboarding(
    ): Call<CodeChallengeResponse>

    @POST("public/reboarding/devices/current/code-challenge")
    fun fetchAppSwitchCodeChallengeReboarding(
    ): Call<CodeChallengeResponse>

    /**
     * Device registration sits under reboarding, while the matching user registration sits under
     * registration.
     */
    @PUT("public/reboarding/app-switch-oauth/devices/current")
    fun registerDeviceAppSwitch(
        @Body request: OAuthDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/app-switch-oauth/users/current")
    fun registerUserAppSwitch(
        @Body request: OAuthUserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * This call takes the shared AccountSelectionRequest, and accountId fills the path segment.
     */
    @POST("public/registration/app-switch-oauth/users/current/accounts/{accountId}/select")
    fun selectAccountAppSwitch(
        @Path("accountId") accountId: String,
        @Body body: AccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
