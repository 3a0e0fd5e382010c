/*
 * Retrofit interface that posts a PIN reset for the current user. It passes the given token
 * unchanged as the Authorization header, and the outcome is read only from the status.
 */
package ch.melrivel.payment.sc.business.helpers.backendclients

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserBackendClient {
    @Headers("Content-Type: application/json")
    @POST("exposed/users/current/pin-reset")
    fun pinReset(
        @Header("Authorization") token: String
    ): Call<Void>
}
