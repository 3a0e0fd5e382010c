/*
 * Retrofit interface for the steps that every flow shares: a phone number check for an issuer,
 * credential registration and OTP verification. Each step exists in a reboarding and a
 * registration variant. Reboarding also has a call that registers a new PIN through a
 * UuidRegistrationRequest. The calls that return Call<Void> report success only through the HTTP
 * status.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import o.CredentialRegistrationRequest
import o.CredentialRegistrationResponse
import o.OtpVerificationRequest
import o.PhoneNumberCheckRequest
import o.UuidRegistrationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface GeneralBackendClient {
    @POST("public/reboarding/issuers/{issuerUuid}/phone-numbers")
    fun reboardingCheckPhoneNumber(
        @Path("issuerUuid") issuerUuid: String,
        @Body request: PhoneNumberCheckRequest
    ): Call<Void>

    /**
     * Only reboarding has this endpoint, and the registration side has no counterpart.
     */
    @POST("public/reboarding/devices/current/uuid")
    fun reboardingRegisterWithNewPin(
        @Body request: UuidRegistrationRequest
    ): Call<Void>

    @POST("public/reboarding/devices/current/credential")
    fun reboardingRegisterCredentials(
        @Body request: CredentialRegistrationRequest
    ): Call<CredentialRegistrationResponse>

    @POST("public/reboarding/devices/current/verify-otp")
    fun reboardingVerifyOtp(
        @Body request: OtpVerificationRequest
    ): Call<Void>

    @POST("public/registration/issuers/{issuerId}/phone-numbers")
    fun onboardingCheckPhoneNumber(
        @Path("issuerId") issuerId: String,
        @Body request: PhoneNumberCheckRequest
    ): Call<Void>

    /**
     * Registration stores credentials with PUT, while reboarding uses POST on the matching path.
     * Each call must keep its own verb.
     */
    @PUT("public/registration/devices/current/credential")
    fun onboardingRegisterCredentials(
        @Body request: CredentialRegistrationRequest
    ): Call<CredentialRegistrationResponse>

    @POST("public/registration/devices/current/verify-otp")
    fun onboardingVerifyOtp(
        @Body request: OtpVerificationRequest
    ): Call<Void>
}
