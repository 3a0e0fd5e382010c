package o

import ch.melrivel.scheme.sdk.retrofit.model.AccountSummaryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/** The account summary from the scheme backend; the more menu reads it as its AccountSummarySource. */
interface AccountSummaryProvider : AccountSummarySource {
    suspend fun getAccountSummary(): ApiResult<AccountSummaryResponseInfo, ErrorResponseInfo>

    override suspend fun fetchAccountSummary(): ApiResult<AccountSummaryResponseInfo, ErrorResponseInfo> =
        getAccountSummary()
}
