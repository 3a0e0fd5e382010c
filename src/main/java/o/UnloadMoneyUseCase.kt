/*
 * Submits a request to unload an amount to an IBAN and reports the outcome as state events. unload
 * first builds a string with decodeString and passes it to a method looked up at runtime on
 * userClient. It then fills an UnloadMoneyRequest with the amount, the stored currency preference
 * and the IBAN, and hands the request and a callback to a method resolved at runtime on
 * issuingClient. The callback publishes Success, Empty or Error through userStorage, while
 * decodeString works on the companion fields and on StringDecoderState under a lock.
 */
package o

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.issuing.walletapp.model.UnloadMoneyRequest
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

import java.io.Serializable
import java.math.BigDecimal

import javax.inject.Inject
import kotlin.math.sign

class UnloadMoneyUseCase @Inject constructor(
    private val issuingClient: Any,
    private val userClient: Any,
    private val resources: common.PreferencesProvider,
    private val userStorage: StatePublisher
) : MoneyUnloader {

    /**
     * Nothing is returned; the outcome reaches observers only through the events published by the
     * callback created first.
     */
    override fun unload(amount: BigDecimal, iban: String) {
        val callback = createCallback()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val decodedOut = arrayOfNulls<Any>(1)
        // The result comes back in a one-element array because decodeString returns nothing; with
        // a positive elapsedRealtimeNanos the seed is -86, which with lengthBase 109 asks for 23
        // characters.
        decodeString(
            -85 - elapsedRealtimeNanos.sign,
            TextUtils.getTrimmedLength("") + 910747434,
            (ViewConfiguration.getTouchSlop() shr 8).toByte(),
            773313554 - ExpandableListView.getPackedPositionChild(0L),
            (67 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
            decodedOut
        )
        // intern returns the pooled instance equal to the built string.
        val decoded = (decodedOut[0] as String).intern()
        // Methods are invoked reflectively on classes resolved at runtime.
        val resolved: Any? = try {
            (ClassLookup.find(
                (View.MeasureSpec.getSize(0) + 2179).toChar(),
                14 - TextUtils.indexOf("", '0', 0),
                5056 - KeyEvent.getDeadChar(0, 0)
            ) as Class<*>)
                .getMethod("onMessageChannelReady", String::class.java, Array<String>::class.java)
                .invoke(userClient, decoded, arrayOf<String>())
        } catch (e: Throwable) {
            // Reflective invoke wraps the target's exception, so its cause is rethrown; a lookup
            // or cast failure has no cause and is rethrown as is, and either way unload stops
            // before any request is built.
            throw e.cause ?: e
        }
        val request = UnloadMoneyRequest()
        request.amount = amount
        val currencyEntry = SettingKey.Currency
        // Currency comes from the stored preference under the Currency entry's key, falling back
        // to that entry's default.
        request.currency = resources.preferences.getString(currencyEntry.key, currencyEntry.defaultValue as String)
        request.iban = iban
        try {
            // Only the sign of the thread time matters: the third argument is 1991 for any value
            // of zero or more, 1992 for -1 and 1993 below that.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            (ClassLookup.find(
                (25723 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                21 - Color.alpha(0),
                1992 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            ) as Class<*>)
                .getMethod(
                    "extraCallback",
                    ApiCallback::class.java,
                    String::class.java,
                    Serializable::class.java,
                    Class::class.java,
                    Int::class.javaObjectType
                )
                .invoke(issuingClient, callback, resolved, request as Serializable, EmptyResponse::class.java, null)
        } catch (e: Throwable) {
            // Rethrows the target method's own exception, as with the first reflective call.
            throw e.cause ?: e
        }
    }

    /**
     * Each callback method publishes one event wrapping a ResultState, so observers of userStorage
     * receive Success, Empty or Error.
     */
    private fun createCallback(): ApiCallback<EmptyResponse> = object : ApiCallback<EmptyResponse> {
        override fun onSuccess(body: EmptyResponse?, responseMetaDTO: ResponseMetaDTO?) {
            // The response body and metadata are ignored; success carries only Unit.
            userStorage.publish(StateEvent.Factory.create(ResultState.Success(Unit)))
        }
        override fun onEmptyResponse(responseMetaDTO: ResponseMetaDTO?) {
            userStorage.publish(StateEvent.Factory.create(ResultState.Empty<Unit>()))
        }
        override fun onFailure(exception: Throwable, responseMeta: ResponseMetaDTO?) {
            // The exception is kept in the Error state; the response metadata is dropped.
            val error = ResultState.Error<Unit>(exception)
            userStorage.publish(StateEvent.Factory.create(error))
        }
    }

    companion object {
        /**
         * Added to charSeed to form the first character of the result.
         */
        @JvmField
        var charBase = -910747322

        @JvmField
        var encodedShorts: ShortArray? = null

        @JvmField
        var encodedBytes: ByteArray? = byteArrayOf(
            -64, -81, -64, -69, -74, 3, 121, -66, -54, -75, -69, -72, -66, -69, -17, -101, -82,
            -48, -88, -54, -76, -65, 0
        )

        /**
         * Added to offset to turn it into an array index.
         */
        @JvmField
        var indexBase = -773313555

        /**
         * Added to seed to give the result length.
         */
        @JvmField
        var lengthBase = 109

        // Decodes an obfuscated string constant into out[0].
        @JvmStatic
        private fun decodeString(seed: Int, charSeed: Int, mask: Byte, offset: Int, shift: Short, out: Array<Any?>) {
            // The lock guards StringDecoderState, which holds loop state shared by every call.
            val result = synchronized(StringDecoderState.lock) {
                val builder = StringBuilder()
                var length = seed + lengthBase
                // A length of exactly -1 means the real length is stored in the array at indexBase
                // + offset, and adjusted then moves the start index one entry further.
                val adjusted = if (length == -1) 1 else 0
                if (adjusted != 0) {
                    length = if (encodedBytes != null) {
                        (encodedBytes!![indexBase + offset] + lengthBase).toByte().toInt()
                    } else {
                        (encodedShorts!![indexBase + offset] + lengthBase).toShort().toInt()
                    }
                }
                // A length of zero or less yields an empty string.
                if (length > 0) {
                    // Starts at the last of the length - 1 entries used and walks downwards, one
                    // entry per character after the first.
                    StringDecoderState.index = offset + length - 2 + indexBase + adjusted
                    // The first character is not read from the array; it comes from charSeed +
                    // charBase.
                    StringDecoderState.current = (charSeed + charBase).toChar()
                    builder.append(StringDecoderState.current)
                    StringDecoderState.previous = StringDecoderState.current
                    StringDecoderState.count = 1
                    while (StringDecoderState.count < length) {
                        if (encodedBytes != null) {
                            val value = encodedBytes!![StringDecoderState.index--]
                            // Each next char code is the previous code plus (entry + shift)
                            // truncated to the element width and XORed with mask; for example
                            // previous 'a' (97), entry 3, shift 0 and mask 0 give 'd' (100).
                            StringDecoderState.current =
                                (StringDecoderState.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = encodedShorts!![StringDecoderState.index--]
                            StringDecoderState.current =
                                (StringDecoderState.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(StringDecoderState.current)
                        StringDecoderState.previous = StringDecoderState.current
                        StringDecoderState.count++
                    }
                }
                builder.toString()
            }
            // Assigned after the lock is released; the caller reads the string from out[0].
            out[0] = result
        }
    }
}
