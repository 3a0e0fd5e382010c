/*
 * A function object that fills a ResultHolder<String> with a path, HTTP 200 and the body from
 * FastForward.defaultValue(). The path is a template from decodeString, formatted with one
 * empty-string argument. invoke casts its argument and calls fillFormattedString on both parity
 * branches, and the counters are stepped modulo 128 around that call. decodeString reads
 * decryptKey and decryptTable, which initKeys sets in the init block before any call. It locks
 * LeftState because its loop index is shared.
 */
package o

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import java.net.HttpURLConnection
import java.util.Arrays

import kotlin.jvm.internal.Lambda

object FastForward14 : Lambda<Any?>(1), Function1<Any?, Any?> {
    var decryptKey = 0L
    var decryptTable = charArrayOf()
    private var counterA = 0
    private var counterB = 1

    init {
        initKeys()
        counterB = (counterA + 47) % 128
        val i1 = (counterA + 47) % 2
    }

    override fun invoke(p1: Any?): Any? {
        val i = counterA + 17
        counterB = i % 128
        val result: Any?
        if (i % 2 != 0) {
            // On the first call counterA is 0, so i is 17 and this odd branch is taken.
            fillFormattedString(p1 as ResultHolder<String>)
            result = Unit
        } else {
            fillFormattedString(p1 as ResultHolder<String>)
            result = Unit
            // Only reached for an even counter, which the counter arithmetic never produces
            val length = (null as Array<Any?>?)!!.size
        }
        return result
    }

    private fun fillFormattedString(responseHolder: ResultHolder<String>) {
        counterB = (counterA + 37) % 128
        val i1 = (counterA + 37) % 2

        responseHolder.apply {
            val navigationKey = NavigationContentDescription.instance
            val formatArgs: Array<Any?> = arrayOf("")

            // For any scroll delay below 65536 ms, shifting right by 16 gives 0, so ascent is char
            // 21560.
            path =
                String.format(
                    decodeString(
                        gesturePadding = TextUtils.lastIndexOf("", '0') + 1,
                        ascent = (
                            21560 - (
                                ViewConfiguration.getScrollDefaultDelay() shr 16
                            )
                        ).toChar(),
                        usernameLength = 100 - AndroidCharacter.getMirror('0').code,
                    ).intern(),
                    *Arrays.copyOf(formatArgs, formatArgs.size),
                )
            statusCode = HttpURLConnection.HTTP_OK
            body = FastForward.defaultValue()
        }

        // On the first call counterB was just set to (0 + 37) % 128 = 37, so counterA becomes 68.
        counterA = (counterB + 31) % 128
        val i5 = (counterB + 31) % 2
    }

    // Decodes an obfuscated string from the shared character table
    private fun decodeString(
        gesturePadding: Int,
        ascent: Char,
        usernameLength: Int,
    ): String =
        synchronized(LeftState.lock) {
            val chars = CharArray(usernameLength)
            // LeftState.index is shared, so it is reset and advanced only while LeftState.lock is
            // held.
            LeftState.index = 0
            while (LeftState.index < usernameLength) {
                val scratchIndex = LeftState.index
                chars[scratchIndex] =
                    (decryptTable[scratchIndex + gesturePadding].code.toLong() xor (scratchIndex * decryptKey) xor ascent.code.toLong()).toInt().toChar()
                LeftState.index++
            }
            String(chars)
        }

    internal fun initKeys() {
        decryptKey = -2600877830092235993L
        decryptTable = charArrayOf()
    }
}
