/*
 * Calls the BNPL preferences get and update endpoints through a lazily created network service and
 * wraps each outcome in ApiResult. Both methods take the same path: a successful response becomes
 * Success with its body and HTTP code, and an unsuccessful one becomes ErrorResponse with the
 * parsed error body. An error body that fails JSON parsing becomes a backend Failure, and any
 * other exception from the call becomes a network Failure.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.GetBnplPreferencesResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateBnplPreferencesRequestInfo

import app.ErrorMapper
import app.NetworkErrorMapper
import app.ServiceLocator

import com.squareup.moshi.JsonDataException

import kotlin.Unit as UpdateBnplPreferencesResponseInfo

internal class BnplPreferencesRepositoryImpl(
    private val provider: ServiceLocator
) : BnplPreferencesApi {
    /**
     * Built on first use from the locator's apiFactory, so constructing the repository does no
     * service setup, and later calls reuse the same instance.
     */
    private val service by lazy {
        provider
            .apiFactory.value
            .create(SmartphoneNetworkService::class.java)
    }

    override suspend fun getBnplPreferences(): ApiResult<GetBnplPreferencesResponseInfo, ErrorResponseInfo> =
        try {
            val response = service.getBnplPreferences()
            if (response.isSuccessful) {
                ApiResult.Success(
                    response.body(),
                    response.code()
                )
            } else {
                // This inner catch has to sit here. Otherwise a JsonDataException from parsing the
                // error body would reach the outer catch and be reported as a network error
                // instead of a backend one.
                try {
                    ApiResult.ErrorResponse<GetBnplPreferencesResponseInfo, ErrorResponseInfo>(
                        fromResponseBody(response.errorBody()),
                        response.code()
                    )
                } catch (e: JsonDataException) {
                    ApiResult.Failure<GetBnplPreferencesResponseInfo, ErrorResponseInfo>(ErrorMapper.toBackendError(response, e))
                }
            }
        } catch (e: Exception) {
            ApiResult.Failure<GetBnplPreferencesResponseInfo, ErrorResponseInfo>(NetworkErrorMapper.toNetworkError(e))
        }

    override suspend fun updateBnplPreferences(info: UpdateBnplPreferencesRequestInfo): ApiResult<UpdateBnplPreferencesResponseInfo, ErrorResponseInfo> =
        try {
            val response = service.updateBnplPreferences(info)
            if (response.isSuccessful) {
                // The response type is Unit under an import alias, so a successful update carries
                // no payload fields, only the HTTP code.
                ApiResult.Success(
                    response.body(),
                    response.code()
                )
            } else {
                try {
                    ApiResult.ErrorResponse<UpdateBnplPreferencesResponseInfo, ErrorResponseInfo>(fromResponseBody(response.errorBody()), response.code())
                } catch (e: JsonDataException) {
                    ApiResult.Failure<UpdateBnplPreferencesResponseInfo, ErrorResponseInfo>(ErrorMapper.toBackendError(response, e))
                }
            }
        } catch (e: Exception) {
            ApiResult.Failure<UpdateBnplPreferencesResponseInfo, ErrorResponseInfo>(NetworkErrorMapper.toNetworkError(e))
        }
}
