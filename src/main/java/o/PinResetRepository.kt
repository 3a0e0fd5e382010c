package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.business.helpers.backendclients.UserBackendClient
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinResetRepository @Inject constructor(
    context: Context
) : BaseRepository<UserBackendClient>(context, UserBackendClient::class.java) {
    fun resetPin(deviceId: String, listener: ResultListener) = client
        .pinReset(deviceId)
        .enqueue(ResetCallback(listener, this))

    companion object {
        // The JVM names keep the two extensions from clashing in bytecode.
        @JvmName("responseErrorResId")
        internal fun Response<*>.resetResponseErrorResId() = errorResId()

        @JvmName("technicalErrorResId")
        internal fun PinResetRepository.resetTechnicalErrorResId() = R.string.whitelabel_common_TechnicalError
    }

    class ResetCallback(
        private val listener: ResultListener,
        private val repository: PinResetRepository
    ) : Callback<Void> {
        /**
         * Any transport failure is reported as the generic technical error, never one chosen from
         * a response.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            listener.onError(repository.resetTechnicalErrorResId())
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            when {
                response.isSuccessful -> listener.onSuccess()
                // authorization failures are not reported to the listener
                response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> return
                else -> listener.onError(response.resetResponseErrorResId())
            }
        }
    }
}
