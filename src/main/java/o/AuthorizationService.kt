/*
 * Wraps a backend client for two-factor authorization: it starts an authorization, requests a
 * token and reports each outcome through a ResultCallback. Both methods enqueue their Retrofit
 * call on the client from serviceImpl(), so the callback runs later, not before the method
 * returns. Transport failures map to the generic technical error string. HTTP errors map either to
 * an id from extractErrorId or to fixed strings chosen by status code.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.business.helpers.backendclients.AuthorizationBackendClient
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthorizationService @Inject constructor(
    listener: TSetup
) : View<AuthorizationBackendClient>(
    listener,
    AuthorizationBackendClient::class.java
) {
    /**
     * Hears the outcome of a request: its body, or the string resource of the error message.
     */
    interface ResultCallback<T> {
        fun onSuccess(result: T)

        fun onError(errorMessage: Int)
    }

    companion object {
        /**
         * Used by onFailure in startAuthorization; requestToken names the same resource directly.
         */
        fun technicalErrorRes(): Int = R.string.whitelabel_common_TechnicalError
    }

    fun startAuthorization(
        identifier: String,
        type: AuthorizationRequestType,
        callback: ResultCallback<AuthorizationResponseBody>
    ) {
        serviceImpl().initializeAuthorization(identifier, type)
            .enqueue(
                object : Callback<AuthorizationResponseBody> {
                    override fun onFailure(call: Call<AuthorizationResponseBody>, t: Throwable) {
                        // Every transport or conversion failure gets the same generic message, and
                        // the Throwable is not passed on.
                        callback.onError(technicalErrorRes())
                    }

                    override fun onResponse(
                        call: Call<AuthorizationResponseBody>,
                        response: Response<AuthorizationResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            // A success is taken to carry its body.
                            callback.onSuccess(response.body()!!)
                        } else {
                            // For a non-2xx response, extractErrorId picks the message resource
                            // from the error response.
                            callback.onError(extractErrorId(response))
                        }
                    }
                }
            )
    }

    fun requestToken(
        identifier: String,
        returnParameters: String?,
        nonce: String,
        state: String?,
        responseErrorIdentifier: String?,
        callback: ResultCallback<TokenResponse>
    ) {
        serviceImpl().token(
            identifier,
            returnParameters,
            nonce,
            state,
            responseErrorIdentifier
        ).enqueue(
            object : Callback<TokenResponse> {
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    callback.onError(R.string.whitelabel_common_TechnicalError)
                }

                override fun onResponse(
                    call: Call<TokenResponse>,
                    response: Response<TokenResponse>
                ) {
                    // Branch order matters, since a 2xx never reaches the status checks. For
                    // example, 424 means the user could not be identified, while 400 or 500 fall
                    // to the finalizing error.
                    when {
                        response.isSuccessful -> callback.onSuccess(response.body()!!)
                        response.code() == 424 -> callback.onError(R.string.two_factor_authentication_error_failed_to_identify_user)
                        else -> callback.onError(R.string.two_factor_authentication_error_finalizing)
                    }
                }
            }
        )
    }
}
