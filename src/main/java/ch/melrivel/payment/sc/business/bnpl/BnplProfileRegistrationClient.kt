/*
 * Retrofit interface with one suspending POST that sends the current user's BNPL personal data as
 * the request body. The response type is kotlin.Unit under an alias, so Retrofit discards any body
 * and callers can use only the status and headers.
 */
package ch.melrivel.payment.sc.business.bnpl

import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import kotlin.Unit as SubmitBnplPersonalDataResponseInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BnplProfileRegistrationClient {
    @POST("external/users/current/submit-bnpl-personal-data")
    suspend fun submitBnplPersonalData(
        @Body submitBnplPersonalDataRequestInfo: SubmitBnplPersonalDataRequestInfo
    ): Response<SubmitBnplPersonalDataResponseInfo>
}
