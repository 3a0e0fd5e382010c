/*
 * Fills a byte-array response with a formatted request path, status 200 and an empty body when the
 * object is called. invoke casts its argument and calls populate. populate decodes a format
 * pattern with decode and passes it to String.format with one empty-string argument. decode xors
 * each cipherTable entry, counted from offset, with index times xorKey and with seed, and keeps
 * the low 16 bits.
 */
package o

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda
import o.XorDecoderState as XorDecoder

object TextFormatter : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    var xorKey = -2552325060134369217L

    @JvmField
    var cipherTable = charArrayOf()

    private var navCounter = 0
    private var callCounter = 1

    init {
        val next = navCounter + 9
        callCounter = next % 128
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val original = callCounter
        val next = original + 1
        navCounter = next % 128
        // Worked out before populate runs, so the holder is already filled when invoke then
        // throws.
        val failAfterwards = next % 2 != 0
        populate(p1 as Response<ByteArray>)
        val result = Unit
        // Obfuscation guard: fails only for an odd counter value
        if (failAfterwards) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    private fun populate(holder: Response<ByteArray>) {
        val updated = navCounter + 125
        callCounter = updated % 128
        val args = arrayOf<Any?>("")
        // The tap timeout shifted right by 16 is 0 for any value below 65536, so the table is read
        // from its start.
        val offset = ViewConfiguration.getTapTimeout() shr 16
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shifting right by 6
        // gives 0; seed then leaves the xor unchanged.
        val seed = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
        val length = 50 - TextUtils.getCapsMode("", 0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decode(offset, seed, length, decoded)
        // String.format ignores extra arguments, so a pattern with no specifiers is returned
        // unchanged.
        val result = String.format((decoded[0] as String).intern(), *args)
        holder.requestPath = result
        holder.responseCode = 200
        holder.body = ByteArray(0)
        val after = navCounter + 117
        callCounter = after % 128
    }

    // Decodes an obfuscated string by xoring table entries with the key and seed
    private fun decode(offset: Int, seed: Char, length: Int, out: Array<Any?>) {
        val text = synchronized(XorDecoder.lock) {
            val chars = CharArray(length)
            XorDecoder.index = 0
            while (XorDecoder.index < length) {
                // At index 2 the character is cipherTable[2 + offset] xor (2 * xorKey) xor seed;
                // overflow in the product only wraps high bits, which the 16-bit truncation drops.
                chars[XorDecoder.index] = (cipherTable[XorDecoder.index + offset].code.toLong() xor
                        XorDecoder.index * xorKey xor seed.code.toLong()).toInt().toChar()
                XorDecoder.index++
            }
            String(chars)
        }
        out[0] = text
    }
}
