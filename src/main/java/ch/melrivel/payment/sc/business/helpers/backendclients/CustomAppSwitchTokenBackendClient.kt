/*
 * Retrofit interface for the app-switch-token flow, with the same three operations as the plain
 * app-switch client. The paths use app-switch-token, and the requests are Token* types. The
 * response types are the same shared DeviceRegistrationResponse, UserRegistrationResponse and
 * AccountSelectionResponse. Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionResponse
import o.TokenAccountSelectionRequest
import o.TokenDeviceRegistrationRequest
import o.TokenUserRegistrationRequest
import o.DeviceRegistrationResponse
import o.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CustomAppSwitchTokenBackendClient {
    @PUT("public/reboarding/app-switch-token/devices/current")
    fun registerDevice(
        @Body request: TokenDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/app-switch-token/users/current")
    fun registerUser(
        @Body request: TokenUserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * accountId is placed into the path, and the TokenAccountSelectionRequest goes in the body.
     */
    @POST("public/registration/app-switch-token/users/current/accounts/{accountId}/select")
    fun selectAccount(
        @Path("accountId") accountId: String,
        @Body request: TokenAccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
