/*
 * A function object that fills a ResultHolder<String> with a path, HTTP 200 and the body returned
 * by FastForward.stubValue(). The path is a template from decodeString, formatted with one
 * empty-string argument. The counters are stepped modulo 128 in invoke and fillFormattedString,
 * and their parity picks the branch. decodeString runs RightState.decryptChars with decryptKey,
 * set by initKeys in the init block, then applies a second XOR pass under RightState.lock and
 * returns all but the first four characters.
 */
package o

import android.view.ViewConfiguration

import java.net.HttpURLConnection
import java.util.Arrays

import kotlin.jvm.internal.Lambda

object FastForward15 : Lambda<Any?>(1), Function1<Any?, Any?> {
    var decryptKey = 0L
    private var counterA = 0
    private var counterB = 1

    init {
        try {
            initKeys()
        } catch (e: Exception) {
            throw e
        }
        counterB = (counterA + 115) % 128
        val i1 = (counterA + 115) % 2
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterA + 37
        counterB = i % 128
        val result: Any?
        if (i % 2 == 0) {
            fillFormattedString(p1 as ResultHolder<String>)
            result = Unit
            // Only reached for an even counter, which the counter arithmetic never produces
            val i1 = 44 / 0
        } else {
            // counterA starts at 0, so i is 37 and this odd branch runs.
            fillFormattedString(p1 as ResultHolder<String>)
            result = Unit
        }
        return result
    }

    private fun fillFormattedString(responseHolder: ResultHolder<String>) {
        counterB = (counterA + 45) % 128
        val i1 = (counterA + 45) % 2

        responseHolder.apply {
            val navigationKey = NavigationContentDescription.instance
            val formatArgs: Array<Any?> = arrayOf("")

            path =
                String.format(
                    decodeString(
                        gesturePadding = ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        chars = charArrayOf(),
                    ).intern(),
                    *Arrays.copyOf(formatArgs, formatArgs.size),
                )
            statusCode = HttpURLConnection.HTTP_OK
            body = FastForward.stubValue()
        }

        val i3 = counterA + 39
        counterB = i3 % 128
        // counterA is assigned only at its declaration, so i3 is 39 on every call and this early
        // return is taken.
        if (i3 % 2 != 0) {
            return
        }
        // Only reached for an even counter, which the counter arithmetic never produces
        val i4 = 71 / 0
    }

    // Decodes an obfuscated string; the first four characters only serve as XOR seed
    private fun decodeString(
        gesturePadding: Int,
        chars: CharArray,
    ): String {
        synchronized(RightState.lock) {
            // decryptChars gets the key, the input chars and the padding; its returned array is
            // rewritten in place by the loop below.
            val decrypted = RightState.decryptChars(decryptKey, chars, gesturePadding)

            var scratchIndex = 4
            RightState.index = 4
            while (RightState.index < decrypted.size) {
                RightState.scratch = RightState.index - scratchIndex
                // From position 4 on, each char is XORed with the char at index mod 4 and with
                // (index - 4) times decryptKey. Index 9, for example, mixes in position 1 and 5 ×
                // decryptKey. The first four chars are never rewritten, so they stay stable seeds.
                decrypted[RightState.index] =
                    (
                        decrypted[RightState.index].code xor
                            decrypted[(RightState.index % scratchIndex)].code
                    ).toLong()
                        .xor(RightState.scratch * decryptKey).toInt().toChar()
                RightState.index++
            }

            // The four seed chars are dropped; decrypted needs at least four chars, or the String
            // constructor throws.
            return String(decrypted, scratchIndex, decrypted.size - scratchIndex)
        }
    }

    internal fun initKeys() {
        decryptKey = 3390553886611085092L
    }
}
