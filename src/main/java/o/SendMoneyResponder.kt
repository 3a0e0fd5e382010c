/*
 * Fills a message holder with a fixed P2P send-money response when the object is called. populate
 * decodes the message with decode and sets a body with a UUID from BinderUtils.uuidFrom, state
 * P2P_WAITING_CONFIRMATION and the SMS flag off. decode treats each pair of ints as one block made
 * of a left and a right half. It runs sixteen Feistel rounds keyed by a copy of roundKeys, applies
 * keys 16 and 17 at the end and writes four characters per block. The length argument then sets
 * how many characters of that output make up the string.
 */
package o

import android.graphics.Color
import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.P2PSendMoneyResponse
import kotlin.jvm.internal.Lambda

object SendMoneyResponder : Lambda<Any?>(1), Invokable {
    @JvmField
    var roundKeys = intArrayOf()

    private var navCounter = 1
    private var callCounter = 0

    init {
        callCounter = (navCounter + 29) % 128
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val next = callCounter + 15
        navCounter = next % 128
        populate(p1 as MessageHolder<P2PSendMoneyResponse>)
        val result = Unit.INSTANCE
        val final = navCounter + 77
        callCounter = final % 128
        return result
    }

    private fun populate(holder: MessageHolder<P2PSendMoneyResponse>) {
        // Color.green(0) takes the green byte of 0, which is 0, so length is 38.
        val length = 38 - Color.green(0)
        val decoded = arrayOfNulls<Any>(1)
        decode(length, intArrayOf(), decoded)
        holder.message = (decoded[0] as String).intern()
        val response = P2PSendMoneyResponse().apply {
            orderUuid = BinderUtils.uuidFrom("")
            orderState = OrderState.P2P_WAITING_CONFIRMATION
            customerIsUnknownSendSMS = false
        }
        holder.body = response
        val after = callCounter + 37
        navCounter = after % 128
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher
    private fun decode(length: Int, input: IntArray, out: Array<Any?>) {
        val text = synchronized(BlockDecoder.lock) {
            val block = CharArray(4)
            // Each int yields two chars, so the result is twice the input size; index + 1 is read
            // on each step, so the input length must be even.
            val result = CharArray(input.size shl 1)
            val keys = roundKeys.clone()
            BlockDecoder.index = 0
            while (BlockDecoder.index < input.size) {
                block[0] = (input[BlockDecoder.index] shr 16).toChar()
                block[1] = input[BlockDecoder.index].toChar()
                block[2] = (input[BlockDecoder.index + 1] shr 16).toChar()
                block[3] = input[BlockDecoder.index + 1].toChar()
                // Rebuilding from the high and low 16-bit halves restores the original int, so
                // left equals input[i] and right equals input[i + 1].
                BlockDecoder.left = (block[0].code shl 16) + block[1].code
                BlockDecoder.right = (block[2].code shl 16) + block[3].code
                BlockDecoder.mixKeys(keys)
                for (round in 0 until 16) {
                    // Each round xors left with its round key, folds round(left) into right, then
                    // swaps the halves.
                    BlockDecoder.left = BlockDecoder.left xor keys[round]
                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left) xor BlockDecoder.right
                    val swap = BlockDecoder.left
                    BlockDecoder.left = BlockDecoder.right
                    BlockDecoder.right = swap
                }
                // This swap cancels the swap made by the last round, and the halves are then xored
                // with keys 16 and 17.
                val swap = BlockDecoder.left
                BlockDecoder.left = BlockDecoder.right
                BlockDecoder.right = swap
                BlockDecoder.right = swap xor keys[16]
                BlockDecoder.left = BlockDecoder.left xor keys[17]
                // ushr keeps the high half unsigned, so a negative left still splits into two
                // clean 16-bit chars.
                block[0] = (BlockDecoder.left ushr 16).toChar()
                block[1] = BlockDecoder.left.toChar()
                block[2] = (BlockDecoder.right ushr 16).toChar()
                block[3] = BlockDecoder.right.toChar()
                BlockDecoder.mixKeys(keys)
                result[BlockDecoder.index shl 1] = block[0]
                result[(BlockDecoder.index shl 1) + 1] = block[1]
                result[(BlockDecoder.index shl 1) + 2] = block[2]
                result[(BlockDecoder.index shl 1) + 3] = block[3]
                BlockDecoder.index += 2
            }
            // Only the first length characters are kept, so characters past that count in the
            // decoded output are dropped.
            String(result, 0, length)
        }
        out[0] = text
    }
}
