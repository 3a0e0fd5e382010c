/*
 * Suspending submission of Bnpl personal data; success carries Unit, aliased as the response type,
 * so only the outcome matters.
 */
package o

import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import kotlin.Unit as SubmitBnplPersonalDataResponse

interface BnplPersonalDataService {
    suspend fun submit(requestInfo: SubmitBnplPersonalDataRequestInfo): ApiResult<SubmitBnplPersonalDataResponse, ErrorResponseInfo>
}
