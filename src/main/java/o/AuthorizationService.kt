package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.business.helpers.backendclients.AuthorizationBackendClient
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthorizationService @Inject constructor(
    listener: BackendClientProvider
) : BackendService<AuthorizationBackendClient>(
    listener,
    AuthorizationBackendClient::class.java
) {
    companion object {
        /**
         * Shared message for network failures in startAuthorization.
         */
        fun technicalErrorRes(): Int = R.string.whitelabel_common_TechnicalError
    }

    fun startAuthorization(
        identifier: String,
        type: AuthorizationRequestType,
        callback: ResultCallback<AuthorizationInitResponse>
    ) {
        backendClient().initializeAuthorization(identifier, type)
            .enqueue(
                object : Callback<AuthorizationInitResponse> {
                    override fun onFailure(call: Call<AuthorizationInitResponse>, t: Throwable) {
                        // Any transport failure, whatever the throwable, becomes the generic
                        // technical error message.
                        callback.onError(technicalErrorRes())
                    }

                    override fun onResponse(
                        call: Call<AuthorizationInitResponse>,
                        response: Response<AuthorizationInitResponse>
                    ) {
                        if (response.isSuccessful) {
                            // The body may be null even on success; it is passed through
                            // unchecked.
                            callback.onSuccess(response.body())
                        } else {
                            // Non-success responses map to a message chosen from the response
                            // itself.
                            callback.onError(errorMessageRes(response))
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
        backendClient().token(
            identifier,
            returnParameters,
            nonce,
            state,
            responseErrorIdentifier
        ).enqueue(
            object : Callback<TokenResponse> {
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    // Transport failures give the generic technical error, as in
                    // startAuthorization.
                    callback.onError(R.string.whitelabel_common_TechnicalError)
                }

                override fun onResponse(
                    call: Call<TokenResponse>,
                    response: Response<TokenResponse>
                ) {
                    when {
                        response.isSuccessful -> callback.onSuccess(response.body())
                        // A 424 reply gets its own user-identification message; every other
                        // non-success status falls back to the finalizing error.
                        response.code() == 424 -> callback.onError(R.string.two_factor_authentication_error_failed_to_identify_user)
                        else -> callback.onError(R.string.two_factor_authentication_error_finalizing)
                    }
                }
            }
        )
    }
}
