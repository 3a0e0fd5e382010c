/*
 * Suspending fetch of Bnpl eligibility, returned as an ApiResult of response or error info.
 */
package o

import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

interface BnplEligibilityService {
    suspend fun fetch(): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo>
}
