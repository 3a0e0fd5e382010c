/*
 * Declares one suspending call that returns the account summary, or an error body, as an
 * ApiResult.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.AccountSummaryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

interface AccountSummarySource {
    suspend fun fetchAccountSummary(): ApiResult<AccountSummaryResponseInfo, ErrorResponseInfo>
}
