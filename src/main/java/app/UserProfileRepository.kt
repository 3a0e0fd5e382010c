/*
 * Fetches the user profile through a Retrofit client and maps the outcome onto BnplResult. A 2xx
 * response gives Success with its body and code. Other statuses give HttpError with the parsed
 * ErrorResponseInfo. A malformed error body, or any thrown Exception, gives Failure.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.payment.sc.business.bnpl.userprofile.UserProfileServiceClient
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import o.SdkRetrofitClient

@ApplicationScoped
class UserProfileRepository @Inject constructor(
    private val serviceLocator: ServiceLocator
) : UserProfileFetcher {

    /**
     * Created lazily on the first fetch, so constructing the repository never touches apiFactory.
     */
    private val client: UserProfileServiceClient by lazy {
        serviceLocator.apiFactory.value.create(UserProfileServiceClient::class.java)
    }

    override suspend fun fetchUserProfile(): BnplResult<UserProfileResponseInfo, ErrorResponseInfo> {
        return try {
            val response = client.getUserProfile()
            if (response.isSuccessful) {
                BnplResult.Success(response.body(), response.code())
            } else {
                val errorBody = try {
                    val adapter = SdkRetrofitClient.moshiBuilder().build()
                        .adapter(ErrorResponseInfo::class.java)
                    // An absent error body leaves errorBody null, so the result is HttpError(null,
                    // code).
                    response.errorBody()?.string()?.let { adapter.fromJson(it) }
                } catch (e: JsonDataException) {
                    // This non-local return exits fetchUserProfile directly, so HttpError is never
                    // built when the error JSON does not match ErrorResponseInfo.
                    return BnplResult.Failure(ErrorMapper.toBackendError(response, e))
                }
                BnplResult.HttpError(errorBody, response.code())
            }
        } catch (e: Exception) {
            // Exceptions from the call itself, or from reading the error body, are mapped to a
            // network Failure.
            BnplResult.Failure(NetworkErrorMapper.toNetworkError(e))
        }
    }
}
