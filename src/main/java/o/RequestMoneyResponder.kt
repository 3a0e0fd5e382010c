/*
 * Fills a message holder with a fixed P2P request-money response when the object is called as a
 * one-argument function. invoke casts its argument and calls populate. populate decodes the
 * holder's message and sets a body with an order UUID from BinderUtils.uuidFrom, state
 * P2P_WAITING_CONFIRMATION and the SMS flag off. decode builds a key stream from keySeed, seed and
 * stateSeed, then xors each input character with that stream and with xorKey, xorMask and xorChar.
 * The counters are stepped modulo 128 and play no part in the result.
 */
package o

import android.os.SystemClock
import android.view.ViewConfiguration
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyResponse
import kotlin.jvm.internal.Lambda

object RequestMoneyResponder : Lambda<Any?>(1), Invokable {
    @JvmField
    var xorMask = 0

    @JvmField
    var xorKey = 0L

    @JvmField
    var xorChar = '\u0173'

    private var callCounter = 0
    private var navCounter = 1

    init {
        val next = callCounter + 109
        navCounter = next % 128
        // Obfuscation guard; not reached with the initial counter values
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val updated = callCounter + 113
        navCounter = updated % 128
        populate(p1 as MessageHolder<P2PRequestMoneyResponse>)
        val result = Unit.INSTANCE
        val followUp = callCounter + 73
        navCounter = followUp % 128
        return result
    }

    private fun populate(holder: MessageHolder<P2PRequestMoneyResponse>) {
        val input = charArrayOf()
        val keySeed = charArrayOf()
        val fadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        // The fade duration shifted right by 16 is 0 for any value below 65536, which leaves the
        // seed at 50839; only larger durations lower it.
        val seed = (50839 - (fadeDuration shr 16)).toChar()
        val stateSeed = charArrayOf()
        val elapsed = SystemClock.elapsedRealtime()
        // compareTo gives -1, 0 or 1, so shift is 0 for any positive uptime and 1 only when
        // elapsedRealtime is exactly 0.
        val shift = 1 - elapsed.compareTo(0L)
        val rawMessage = arrayOfNulls<Any>(1)
        decode(input, keySeed, seed, stateSeed, shift, rawMessage)
        holder.message = (rawMessage[0] as String).intern()
        val response = P2PRequestMoneyResponse().apply {
            orderUuid = BinderUtils.uuidFrom("")
            orderState = OrderState.P2P_WAITING_CONFIRMATION
            customerIsUnknownSendSMS = false
        }
        holder.body = response
        val next = callCounter + 109
        navCounter = next % 128
    }

    // Decodes an obfuscated string with a key stream derived from the seeds
    private fun decode(
        input: CharArray,
        keySeed: CharArray,
        seed: Char,
        stateSeed: CharArray,
        shift: Int,
        out: Array<Any?>
    ) {
        val text = synchronized(StreamDecoder.lock) {
            // Both arrays are cloned, so updating the stream never alters the caller's seed
            // arrays.
            val keys = keySeed.clone()
            val state = stateSeed.clone()
            // seed is mixed into the first key and shift into the third state word before the
            // stream starts, so both change every output character.
            keys[0] = (seed.code xor keys[0].code).toChar()
            state[2] = state[2] + shift.toChar().code
            val length = input.size
            val result = CharArray(length)
            StreamDecoder.index = 0
            while (StreamDecoder.index < length) {
                val next = (StreamDecoder.index + 2) % 4
                val target = (StreamDecoder.index + 3) % 4
                // Each step computes (keys[i % 4] * 32718 + state[(i + 2) % 4]) mod 65535; at i =
                // 0 it reads keys[0] and state[2] and updates slot 3.
                StreamDecoder.nextChar = ((keys[StreamDecoder.index % 4].code * 32718 + state[next].code) % 65535).toChar()
                // The integer quotient from the same product carries into state, and the key slot
                // is then overwritten, so the slots are replaced in rotation.
                state[target] = ((keys[target].code * 32718 + state[next].code) / 65535).toChar()
                keys[target] = StreamDecoder.nextChar
                val position = StreamDecoder.index
                val inputChar = input[StreamDecoder.index]
                result[position] = ((keys[target].code xor inputChar.code).toLong() xor xorKey xor
                        xorMask.toLong() xor xorChar.code.toLong()).toInt().toChar()
                StreamDecoder.index++
            }
            String(result)
        }
        out[0] = text
    }
}
