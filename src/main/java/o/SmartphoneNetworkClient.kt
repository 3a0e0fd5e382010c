/*
 * Wraps a Retrofit service for ESR submission and IBAN top-up details, turning every response or
 * exception into a BnplResult. sendRequest instead goes through two reflectively invoked targets.
 * It takes a value from the channel target, then hands that value and the adapted callback to the
 * navigation target, so the two calls must run in that order.
 */
package o

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import app.BnplResult as ApiResult
import app.BnplResult.Failure as ApiFailure
import app.BnplResult.HttpError as ApiError
import app.BnplResult.Success as ApiSuccess
import app.ErrorMapper
import app.NetworkErrorMapper
import app.ResponseCallback
import app.ServiceLocator as ServiceContainer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.ESRRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.GetIBANTopUpDetailsResponseInfo
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import com.squareup.moshi.JsonDataException
import common.ResultCallback
import javax.inject.Inject
import retrofit2.Response

class SmartphoneNetworkClient @Inject constructor(
    private val navigationTarget: Any,
    private val channelTarget: Any,
    private val sdkClient: ServiceContainer,
) {
    /**
     * Created on first use by sendEsr or getIbanTopUpDetails, so apiFactory is read only then and
     * not at construction.
     */
    private val service: SmartphoneNetworkService by lazy {
        sdkClient.apiFactory.value.create(SmartphoneNetworkService::class.java)
    }

    fun sendRequest(callback: ResultCallback) {
        val responseCallback = callback.toResponseCallback()
        // intern returns the canonical String instance for the decoded text.
        val lookupKey = decode(46 - View.MeasureSpec.getMode(0), charArrayOf()).intern()
        val lookupArgs = emptyArray<String>()
        // Both targets are reached through reflection on classes resolved at runtime.
        val target = try {
            (ClassResolver.resolve((ExpandableListView.getPackedPositionChild(0L) + 2180).toChar(),
                15 - TextUtils.indexOf("", "", 0, 0), Color.red(0) + 5056) as Class<*>)
                .getMethod("onMessageChannelReady", String::class.java, Array<String>::class.java)
                .invoke(channelTarget, lookupKey, lookupArgs)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause gives callers the original exception. Reflection errors that
            // have no cause are rethrown as they are.
            throw e.cause ?: e
        }
        // Runs only after the first call returns, because its result is passed as the String
        // argument.
        try {
            (ClassResolver.resolve((View.resolveSizeAndState(0, 0, 0) + 25724).toChar(),
                TextUtils.getOffsetBefore("", 0) + 21, 1990 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>)
                .getMethod("onNavigationEvent", ResponseCallback::class.java, String::class.java, Class::class.java)
                .invoke(navigationTarget, responseCallback, target, EmptyResponse::class.java)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Exceptions from building the request, the call or toResult all become a Failure, so no
     * Exception escapes to the caller.
     */
    suspend fun sendEsr(esrInfo: String): ApiResult<Unit?, ErrorResponseInfo> =
        try {
            service.sendESR(ESRRequestInfo(esrInfo)).toResult()
        } catch (exception: Exception) {
            ApiFailure(NetworkErrorMapper.toNetworkError(exception))
        }

    suspend fun getIbanTopUpDetails(): ApiResult<GetIBANTopUpDetailsResponseInfo?, ErrorResponseInfo> =
        try {
            service.getIBANTopUpDetails().toResult()
        } catch (exception: Exception) {
            ApiFailure(NetworkErrorMapper.toNetworkError(exception))
        }

    /**
     * A 2xx response becomes Success with its possibly null body and its code. Otherwise the error
     * body is read once and parsed, so a 404 with a JSON body gives HttpError(parsed, 404), and a
     * missing body gives HttpError(null, 404).
     */
    private fun <T> Response<T>.toResult(): ApiResult<T?, ErrorResponseInfo> {
        if (isSuccessful) {
            return ApiSuccess(body(), code())
        }
        return try {
            val adapter = SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java)
            val errorJson = errorBody()?.string()
            ApiError(
                if (errorJson != null) adapter.fromJson(errorJson) else null,
                code(),
            )
        } catch (e: JsonDataException) {
            // Only JSON that does not fit ErrorResponseInfo lands here; IO or malformed-JSON
            // exceptions propagate to the callers' catch blocks.
            ApiFailure(ErrorMapper.toBackendError(this, e))
        }
    }

    companion object {
        /**
         * key0 to key3 are read by decode on every round; as public mutable fields, changing one
         * alters every later decoded string.
         */
        @JvmField
        var key0: Char = '\ua590'

        @JvmField
        var key1: Char = '\u27c7'

        @JvmField
        var key2: Char = '\u90b2'

        @JvmField
        var key3: Char = '\u5d19'

        // Decodes an encrypted string by running TEA-style rounds over pairs of chars.
        private fun decode(length: Int, encoded: CharArray): String {
            // The lock is needed because index lives in shared StringDecoderState, so concurrent
            // decodes would move each other's position.
            synchronized(StringDecoderState.lock) {
                val decoded = CharArray(encoded.size)
                StringDecoderState.index = 0
                val block = CharArray(2)
                // Chars are taken in pairs and index + 1 is read each time, so encoded must have
                // an even length; length then trims the result.
                while (StringDecoderState.index < encoded.size) {
                    block[0] = encoded[StringDecoderState.index]
                    block[1] = encoded[StringDecoderState.index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        // The arithmetic runs on Int codes and toChar keeps the low 16 bits, so
                        // each step wraps within the Char range.
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + key2.code) xor
                            ((block[0].code ushr 5) + key3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + key0.code) xor
                            ((block[1].code ushr 5) + key1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringDecoderState.index] = block[0]
                    decoded[StringDecoderState.index + 1] = block[1]
                    StringDecoderState.index += 2
                }
                return String(decoded, 0, length)
            }
        }
    }
}

/**
 * Adapts a ResultCallback for the navigation target; meta is dropped in every branch.
 */
private fun ResultCallback.toResponseCallback(): ResponseCallback<EmptyResponse> =
    object : ResponseCallback<EmptyResponse> {
        // Cancellation reaches neither onSuccess nor onError of the wrapped callback.
        override fun onCancelled(meta: ResponseMetaDTO) = Unit
        override fun onSuccess(
            data: EmptyResponse,
            meta: ResponseMetaDTO,
        ) = this@toResponseCallback.onSuccess(data)

        override fun onError(
            throwable: Throwable,
            meta: ResponseMetaDTO,
        ) = this@toResponseCallback.onError(throwable)
    }
