/*
 * Sends a PIN reset request for a device and turns the asynchronous Retrofit result into calls on
 * a ResetResultListener. resetPin gets the UserBackendClient from serviceImpl() and enqueues the
 * call with a ResetCallback. That callback reports success, an error string resource derived from
 * the response, or a generic technical-error resource.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.business.helpers.backendclients.UserBackendClient
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinResetRepository @Inject constructor(
    context: TSetup
) : View<UserBackendClient>(context, UserBackendClient::class.java) {
    fun resetPin(deviceId: String, listener: ResetResultListener) = serviceImpl()
        .pinReset(deviceId)
        .enqueue(ResetCallback(listener, this))

    companion object {
        // JvmName gives these companion extensions fixed names on the JVM.
        @JvmName("responseErrorResId")
        internal fun Response<*>.resetResponseErrorResId() = View.extractErrorId(this)

        @JvmName("technicalErrorResId")
        internal fun PinResetRepository.resetTechnicalErrorResId() = R.string.whitelabel_common_TechnicalError
    }

    class ResetCallback(
        private val listener: ResetResultListener,
        private val repository: PinResetRepository
    ) : Callback<Void> {
        /**
         * Retrofit calls this when no HTTP response was obtained, so only the generic
         * technical-error resource is reported.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            listener.onFailure(repository.resetTechnicalErrorResId())
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Any other non-successful code is turned into a string resource by
            // View.extractErrorId.
            when {
                response.isSuccessful -> listener.onComplete()
                // authorization failures are not reported to the listener
                response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> return
                else -> listener.onFailure(response.resetResponseErrorResId())
            }
        }
    }
}
