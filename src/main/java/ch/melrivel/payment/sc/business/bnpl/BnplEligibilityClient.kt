/*
 * Retrofit interface with one suspending GET that fetches the current user's BNPL eligibility and
 * hands back the raw Response, so callers check the status themselves.
 */
package ch.melrivel.payment.sc.business.bnpl

import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import retrofit2.Response
import retrofit2.http.GET

internal interface BnplEligibilityClient {
    @GET("external/users/current/bnpl-eligibility")
    suspend fun getBnplEligibility(): Response<GetBnplEligibilityResponseInfo>
}
