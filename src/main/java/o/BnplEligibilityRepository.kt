/*
 * Fetches BNPL eligibility through a lazily created Retrofit client and turns every outcome into
 * an ApiResult. A successful HTTP response becomes Success with its body and status code. A
 * non-2xx response has its error body parsed by Moshi into ErrorResponseInfo and becomes
 * ErrorResponse, or Failure through ErrorMapper when that JSON does not match. Any other exception
 * raised along the way is caught in fetch and mapped to a network Failure.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo
import ch.melrivel.payment.sc.business.bnpl.BnplEligibilityClient
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

import app.ErrorMapper
import app.NetworkErrorMapper
import app.ServiceLocator

import com.squareup.moshi.JsonDataException

import javax.inject.Inject

/**
 * Implementation of the BNPL Eligibility Repository which makes use of the Retrofit [BnplEligibilityClient]
 */
@ApplicationScoped
internal class BnplEligibilityRepository @Inject constructor(
    private val sdkProvider: ServiceLocator,
) : BnplEligibilityService {

    /**
     * The client is built on first use, so apiFactory is only resolved once a fetch actually
     * happens.
     */
    private val bnplClient: Lazy<BnplEligibilityClient> = lazy {
        sdkProvider.apiFactory.value.create(
            BnplEligibilityClient::class.java,
        )
    }

    override suspend fun fetch(): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo> = try {
        getEligibilityWrapped()
    } catch (e: Exception) {
        ApiResult.Failure(
            NetworkErrorMapper.toNetworkError(e),
        )
    }

    private suspend fun getEligibilityWrapped(): ApiResult<GetBnplEligibilityResponseInfo, ErrorResponseInfo> {
        val response = bnplClient.value.getBnplEligibility()
        if (response.isSuccessful) {
            return ApiResult.Success(
                response.body(),
                response.code(),
            )
        }

        // Try to deserialize the error response
        try {
            val errorAdapter = MoshiProvider.builder().build()
                .adapter(ErrorResponseInfo::class.java)
            // A missing error body leaves errorResponse null, and the result is still reported as
            // ErrorResponse with the status code.
            val errorResponse = response.errorBody()?.string()?.let { errorAdapter.fromJson(it) }

            return ApiResult.ErrorResponse(
                errorResponse,
                response.code(),
            )
        } catch (exception: JsonDataException) {
            return ApiResult.Failure(
                ErrorMapper.toBackendError(response, exception),
            )
        }
    }
}
