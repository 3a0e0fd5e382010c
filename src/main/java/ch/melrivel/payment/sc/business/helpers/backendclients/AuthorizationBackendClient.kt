/*
 * Retrofit interface for two authorization calls. initializeAuthorization starts an authorization
 * for an issuer and a request type. token then sends an authorization code for a given
 * authorizationUuid and yields a TokenResponse. Both return an unexecuted Call that the caller
 * must execute or enqueue, and both declare a JSON Content-Type header.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import o.AuthorizationResponseBody
import o.TokenResponse
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthorizationBackendClient {
    /**
     * issuerUuid fills the path segment and authorizationType goes in the query string, so this
     * POST sends no request body.
     */
    @Headers("Content-Type: application/json")
    @POST("exposed/issuers/{issuerUuid}/authorization")
    fun initializeAuthorization(
        @Path("issuerUuid") issuerUuid: String,
        @Query("authorizationType") authorizationType: AuthorizationRequestType
    ): Call<AuthorizationResponseBody>

    /**
     * Every value rides in the query string, not a body; Retrofit rejects a null path value and
     * leaves a null query value out.
     */
    @Headers("Content-Type: application/json")
    @PUT("exposed/authorization/{authorizationUuid}/authorization")
    fun token(
        @Path("authorizationUuid") authorizationUuid: String,
        @Query("deviceUuid") deviceUuid: String?,
        @Query("authorizationCode") authorizationCode: String,
        @Query("codeChallenge") codeChallenge: String?,
        @Query("state") state: String?
    ): Call<TokenResponse>
}
