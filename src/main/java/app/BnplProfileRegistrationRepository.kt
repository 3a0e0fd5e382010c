/*
 * Submits BNPL personal data through a Retrofit client and turns every outcome into a BnplResult.
 * A 2xx response gives Success with its body and status code. Any other status gives HttpError
 * with the error body parsed as ErrorResponseInfo. A malformed error body, or any exception from
 * the call, gives Failure.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.payment.sc.business.bnpl.BnplProfileRegistrationClient
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import o.SdkRetrofitClient

@ApplicationScoped
class BnplProfileRegistrationRepository @Inject constructor(
    private val serviceLocator: ServiceLocator
) : BnplPersonalDataSubmitter {

    /**
     * Built on first use, so apiFactory is read only when the first submission runs, not when the
     * repository is constructed.
     */
    private val client: BnplProfileRegistrationClient by lazy {
        serviceLocator.apiFactory.value.create(BnplProfileRegistrationClient::class.java)
    }

    override suspend fun submitBnplPersonalData(
        info: SubmitBnplPersonalDataRequestInfo
    ): BnplResult<Unit, ErrorResponseInfo> {
        return try {
            val response = client.submitBnplPersonalData(info)
            if (response.isSuccessful) {
                BnplResult.Success(response.body(), response.code())
            } else {
                val errorBody = try {
                    val adapter = SdkRetrofitClient.moshiBuilder().build()
                        .adapter(ErrorResponseInfo::class.java)
                    // A missing error body yields a null errorBody, which still produces
                    // HttpError(null, code).
                    response.errorBody()?.string()?.let { adapter.fromJson(it) }
                } catch (e: JsonDataException) {
                    // This return leaves the whole function with a backend Failure and skips
                    // HttpError, so a status code with an unparseable error body is never reported
                    // as an HttpError.
                    return BnplResult.Failure(ErrorMapper.toBackendError(response, e))
                }
                BnplResult.HttpError(errorBody, response.code())
            }
        } catch (e: Exception) {
            // Any other throwable Exception, including parse errors that are not
            // JsonDataException, is reported as a network Failure.
            BnplResult.Failure(NetworkErrorMapper.toNetworkError(e))
        }
    }
}
