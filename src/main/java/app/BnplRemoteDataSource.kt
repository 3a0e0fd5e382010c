/*
 * Sends BNPL personal data through a Retrofit service and turns the HTTP response into a
 * BnplResult. Success carries the body and status code. Other statuses have their error body
 * parsed as ErrorResponseInfo and become HttpError. A parse failure with JsonDataException becomes
 * a Failure built by ErrorMapper.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import com.squareup.moshi.JsonDataException
import o.MoshiProvider
import javax.inject.Inject

@ApplicationScoped
class BnplRemoteDataSource @Inject constructor(
    private val holder: ServiceLocator
) : BnplPersonalDataSubmitter {

    /**
     * The service is created on first use, so the API factory is only read once a submission
     * happens.
     */
    private val service: SmartphoneNetworkService by lazy {
        holder.apiFactory.value.create(
            SmartphoneNetworkService::class.java
        )
    }

    /**
     * Every outcome is wrapped in a BnplResult; exceptions from the call itself become a
     * Failure instead of propagating.
     */
    override suspend fun submitBnplPersonalData(submitRequestInfo: SubmitBnplPersonalDataRequestInfo): BnplResult<Unit, ErrorResponseInfo> {
        return try {
            val response = service.submitBnplPersonalData(submitRequestInfo)
            if (response.isSuccessful) {
                BnplResult.Success(response.body(), response.code())
            } else {
                // This stays null when the response has no error body, so HttpError can carry a
                // null error.
                var responseError: ErrorResponseInfo? = null
                try {
                    val errorJsonAdapter = MoshiProvider.builder().build().adapter(ErrorResponseInfo::class.java)
                    responseError = response.errorBody()?.let {
                        errorJsonAdapter.fromJson(
                            it.string()
                        )
                    }
                } catch (jsonParseException: JsonDataException) {
                    // Returning here skips the HttpError below. Only JsonDataException is caught
                    // at this level; other exceptions from reading or parsing the body reach the
                    // outer catch as network errors.
                    return BnplResult.Failure(
                        ErrorMapper.toBackendError(
                            response,
                            jsonParseException
                        )
                    )
                }
                BnplResult.HttpError(responseError, response.code())
            }
        } catch (exception: Exception) {
            BnplResult.Failure(NetworkErrorMapper.toNetworkError(exception))
        }
    }
}
