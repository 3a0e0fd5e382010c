/*
 * Retrofit interface with one suspending GET that fetches the current user's BNPL profile and
 * hands back the raw Response for callers to check.
 */
package ch.melrivel.payment.sc.business.bnpl.userprofile

import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import retrofit2.Response
import retrofit2.http.GET

internal interface UserProfileServiceClient {
    @GET("external/users/current/bnpl-profile")
    suspend fun getUserProfile(): Response<UserProfileResponseInfo>
}
