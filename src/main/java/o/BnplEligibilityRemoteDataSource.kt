package o

import app.ErrorMapper
import app.NetworkErrorMapper
import app.ServiceLocator
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import com.squareup.moshi.JsonDataException

import javax.inject.Inject

@ApplicationScoped
internal class BnplEligibilityRemoteDataSource
@Inject constructor(
    private val provider: ServiceLocator
) : BnplEligibilityService {

    // The service is created on first use and reused afterwards.
    private val service: Lazy<SmartphoneNetworkService> =
        lazy { provider.apiFactory.value.create(SmartphoneNetworkService::class.java) }

    override suspend fun fetch(
    ): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo> = try {
        val response = service.value.getBnplEligibility()
        if (response.isSuccessful) {
            // The body may be null even on success.
            ApiResult.Success(response.body(), response.code())
        } else {
            try {
                // An error response whose body does not fit ErrorResponseInfo is reported as a
                // JSON parsing failure instead of an error response.
                val adapter = MoshiProvider
                    .builder()
                    .build()
                    .adapter(ErrorResponseInfo::class.java)

                val errorBody = response.errorBody()?.string()

                // Without an error body, the error response carries null and only the status code.
                ApiResult.ErrorResponse(errorBody?.let { adapter.fromJson(it) }, response.code())
            } catch (exception: JsonDataException) {
                ApiResult.Failure(ErrorMapper.toBackendError(response, exception))
            }
        }
    } catch (exception: Exception) {
        ApiResult.Failure(NetworkErrorMapper.toNetworkError(exception))
    }
}
