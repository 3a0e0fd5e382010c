/*
 * Fetches the user profile and turns each outcome into an ApiResult. A success yields Success with
 * the body and status code, and an error status yields ErrorResponse with the parsed error body. A
 * Failure results when the error body does not match ErrorResponseInfo or the call throws. The
 * service is built on the first fetch and reused afterwards.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import o.ApiResult
import o.MoshiProvider
import o.UserProfileSource

import com.squareup.moshi.JsonDataException

import javax.inject.Inject

@ApplicationScoped
class UserProfileRemoteDataSource @Inject constructor(private val retrofitClientProvider: ServiceLocator) : UserProfileSource {

    /**
     * Creating this object makes no service call; apiFactory is used only on first access.
     */
    private val serviceLazy = lazy {
        retrofitClientProvider.apiFactory.value.create(
            SmartphoneNetworkService::class.java
        )
    }

    override suspend fun fetchUserProfile(): ApiResult<UserProfileResponseInfo, ErrorResponseInfo> {
        return try {
            val response = serviceLazy.value.getUserProfile()
            if (response.isSuccessful) {
                ApiResult.Success(response.body(), response.code())
            } else {
                // A malformed error body is reported as a mapping error instead of an error response
                val errorMessage = try {
                    val moshi = MoshiProvider
                    val adapter = moshi.builder().build().adapter(ErrorResponseInfo::class.java)
                    // This is null when no error body is present, which gives an ErrorResponse
                    // whose message is null.
                    response.errorBody()?.string()?.let { adapter.fromJson(it) }
                } catch (e: JsonDataException) {
                    val methodError = ErrorMapper.toBackendError(response, e)
                    return ApiResult.Failure(methodError)
                }
                ApiResult.ErrorResponse(errorMessage, response.code())
            }
        } catch (t: Exception) {
            val error = NetworkErrorMapper.toNetworkError(t)
            ApiResult.Failure(error)
        }
    }
}
