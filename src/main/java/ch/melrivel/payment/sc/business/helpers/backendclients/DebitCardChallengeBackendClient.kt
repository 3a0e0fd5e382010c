/*
 * Retrofit interface for the debit card challenge flow. Two PUTs create a challenge from a
 * DebitCardChallengeRequest, one for reboarding and one for registration. Further calls register
 * the device and the user, then select an account. Each method returns an unexecuted Call.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.AccountSelectionRequest
import o.AccountSelectionResponse
import o.DebitCardChallengeRequest
import o.DebitCardDeviceRegistrationRequest
import o.DebitCardUserRegistrationRequest
import o.DeviceRegistrationResponse
import o.UserRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DebitCardChallengeBackendClient {
    /**
     * Call<Void> means only the HTTP status matters, because no response body is read.
     */
    @PUT("public/reboarding/debitcard-challenge/users/current/challenge")
    fun createDebitcardChallengeReboarding(
        @Body code: DebitCardChallengeRequest,
    ): Call<Void>

    @PUT("public/registration/debitcard-challenge/users/current/challenge")
    fun createDebitcardChallengeOnboarding(
        @Body code: DebitCardChallengeRequest,
    ): Call<Void>

    /**
     * Device and user registration use the v2 paths. Challenge creation and account selection use
     * paths without v2.
     */
    @PUT("public/reboarding/v2/debitcard-challenge/devices/current")
    fun registerDeviceDebitcardChallenge(
        @Body body: DebitCardDeviceRegistrationRequest
    ): Call<DeviceRegistrationResponse>

    @PUT("public/registration/v2/debitcard-challenge/users/current")
    fun registerUserDebitcardChallenge(
        @Body body: DebitCardUserRegistrationRequest
    ): Call<UserRegistrationResponse>

    /**
     * This call takes the shared AccountSelectionRequest, not a debit-card-specific type, and
     * accountId fills the path segment.
     */
    @POST("public/registration/debitcard-challenge/users/current/accounts/{accountId}/select")
    fun selectAccountDebitcardChallenge(
        @Path("accountId") accountId: String,
        @Body body: AccountSelectionRequest
    ): Call<AccountSelectionResponse>
}
