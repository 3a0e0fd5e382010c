/*
 * Fetches the account summary through a network service that is looked up only when first needed,
 * and wraps the outcome in an ApiResult. A 2xx response becomes Success with its body and code.
 * Any other status becomes ErrorResponse with the parsed error body. Failure covers a call that
 * throws and an error body that cannot be parsed.
 */
package o

import app.ErrorMapper
import app.NetworkErrorMapper

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.AccountSummaryResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import com.squareup.moshi.JsonDataException

import retrofit2.Response

class AccountSummaryRepository(private val componentHolder: ComponentHolder) : AccountSummaryProvider {
    /**
     * Resolved on first access, so the resolver lookup waits until getAccountSummary first runs,
     * and it happens only once.
     */
    private val service: Lazy<SmartphoneNetworkService> = lazy {
        componentHolder.resolver.get(SmartphoneNetworkService::class.java) as SmartphoneNetworkService
    }

    override suspend fun getAccountSummary(): ApiResult<AccountSummaryResponseInfo, ErrorResponseInfo> {
        val response: Response<AccountSummaryResponseInfo>
        try {
            response = service.value.getAccountSummary()
        } catch (e: Exception) {
            return ApiResult.Failure(NetworkErrorMapper.toNetworkError(e))
        }
        try {
            if (response.isSuccessful) {
                return ApiResult.Success(response.body(), response.code())
            }
            // An error body that cannot be parsed is reported as a failure instead of an error response.
            val errorResponse = try {
                val adapter = MoshiProvider.builder().build().adapter(ErrorResponseInfo::class.java)
                val string = response.errorBody()?.string()
                // A missing error body gives an ErrorResponse carrying null rather than a Failure.
                if (string != null) adapter.fromJson(string) else null
            } catch (e: JsonDataException) {
                return ApiResult.Failure(ErrorMapper.toBackendError(response, e))
            }
            return ApiResult.ErrorResponse(errorResponse, response.code())
        } catch (e2: Exception) {
            return ApiResult.Failure(NetworkErrorMapper.toNetworkError(e2))
        }
    }
}
