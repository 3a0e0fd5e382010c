package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import com.squareup.moshi.JsonDataException

import javax.inject.Inject

@ApplicationScoped
internal class BnplEligibilityRemoteDataSource
@Inject constructor(
    private val provider: NetworkServiceProvider
) : BnplEligibilityDataSource {

    // The service is created on first use and reused afterwards.
    private val service: Lazy<SmartphoneNetworkService> =
        lazy { provider.create(SmartphoneNetworkService::class.java) }

    override suspend fun fetchBnplEligibility(
    ): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo> = try {
        val response = service.value.getBnplEligibility()
        if (response.isSuccessful) {
            // The body may be null even on success.
            ApiSuccess(response.body(), response.code())
        } else {
            try {
                // An error response whose body does not fit ErrorResponseInfo is reported as a
                // JSON parsing failure instead of an ApiError.
                val adapter = MoshiProvider
                    .newBuilder()
                    .build()
                    .adapter(ErrorResponseInfo::class.java)

                val errorBody = response.errorBody()?.string()

                // Without an error body, the ApiError carries null and only the status code.
                ApiError(errorBody?.let { adapter.fromJson(it) }, response.code())
            } catch (exception: JsonDataException) {
                ApiFailure(jsonParsingError(response, exception))
            }
        }
    } catch (exception: Exception) {
        ApiFailure(networkCommunicationError(exception))
    }
}
