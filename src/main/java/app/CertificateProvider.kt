/*
 * Loads two certificates from the app's raw assets while the object is being built, and hands them
 * out as an array. Each load opens the asset through a static method looked up at runtime. It then
 * gets a certificate factory by reflection, using a type name rebuilt by decodeChars and a class
 * name rebuilt by decodeBytes, and parses the stream with it. Any Exception along the way becomes
 * an IllegalArgumentException that names the path. decodeChars shares static CharDecoderState
 * fields and runs under their lock.
 */
package app

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import java.io.Closeable
import java.io.InputStream
import java.security.cert.Certificate
import javax.inject.Inject
import o.ClassResolver

class CertificateProvider @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * Both loads run during construction, so if either asset fails the constructor throws and no
     * provider exists with a partial list. The order here is the order callers see in
     * certificates.
     */
    private val certificateList: List<Certificate> = listOf(
        loadCertificate(context, "raw/swisssign_rsa_tls_ov_ica_2021_-_1.cer"),
        loadCertificate(context, "raw/digicert_tls_rsa_sha256_2020_ca1.crt")
    )

    /**
     * toTypedArray builds a new array on each read, so writes into the returned array do not reach
     * certificateList.
     */
    val certificates: Array<Certificate>
        get() = certificateList.toTypedArray()

    private fun loadCertificate(context: Context, path: String): Certificate {
        try {
            val assets = context.assets
            // The asset stream is opened through a class resolved at runtime
            val opened = try {
                (ClassResolver.resolve(
                    (5329 - Color.green(0)).toChar(),
                    Color.green(0) + 17,
                    5667 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                ) as Class<*>)
                    .getMethod("ICustomTabsCallback", AssetManager::class.java, String::class.java)
                    .invoke(null, assets, path)
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure in InvocationTargetException, so the
                // cause is rethrown. Throwable is caught here, but only Exceptions are translated
                // at the outer catch; Errors pass through unchanged.
                throw e.cause ?: e
            }
            val assetStream = opened as Closeable
            // use closes the stream on every exit, including the return from inside the lambda and
            // any reflective failure.
            assetStream.use { closeable ->
                val input = closeable as InputStream
                // Only the sign of this value matters: it adds -1, 0 or 1 to the base offset of
                // 244 passed to decodeChars.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // Color.rgb(0, 0, 0) is -16777216, so the length is 5, matching the five chars.
                // getPackedPositionType(0L) is 0, so the rotation is 2.
                val certificateType = decodeChars(
                    charArrayOf('\ufff6', '\uffff', '\u001e', '\ufff4', '\ufffb'),
                    Color.rgb(0, 0, 0) + 16777221,
                    ExpandableListView.getPackedPositionType(0L) + 2,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 244,
                    false
                ).intern()
                // Calls a static one-String method on the class named by decodeBytes(1, 0, 1),
                // with the decoded type, and uses the result as the factory.
                val factory = try {
                    Class.forName(
                        decodeBytes(encodedBytes[10].toInt(), encodedBytes[12].toInt(), encodedBytes[10].toShort())
                    )
                        .getMethod(
                            decodeBytes(encodedBytes[12].toInt(), encodedBytes[10].toInt(), encodedBytes[12].toShort()),
                            String::class.java
                        )
                        .invoke(null, certificateType)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The class name is decoded again so that generateCertificate is looked up on the
                // same class as the factory. Since use is inline, this return leaves
                // loadCertificate directly.
                return try {
                    Class.forName(
                        decodeBytes(encodedBytes[10].toInt(), encodedBytes[12].toInt(), encodedBytes[10].toShort())
                    )
                        .getMethod("generateCertificate", InputStream::class.java)
                        .invoke(factory, input) as Certificate
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        } catch (e: Exception) {
            // Wraps every Exception, including causes rethrown above, so callers always see the
            // failing asset path.
            throw IllegalArgumentException("failed to load certificate $path", e)
        }
    }

    companion object {
        /**
         * A public mutable field that is subtracted from every char decodeChars produces, so
         * changing it changes every later decoded string.
         */
        @JvmField
        var charShift: Int = 185

        /**
         * Index 10 holds 1 and index 12 holds 0, which are the seeds loadCertificate passes to
         * decodeBytes. The array has 50 entries.
         */
        private val encodedBytes = byteArrayOf(
            20, 80, -115, 84, -6, 24, -18, -48, 72, -11, 1, 21, 0, -6, 14, 8, -72, 56, 5,
            16, 5, -67, 24, 37, 16, 5, -8, 0, 6, -3, 1, 22, -12, -28, 30, 5, 20, -2, 6, 10, 1, 18, -40, 40, 8, 4,
            -16, 16, -8, 5
        )

        // Rebuilds an obfuscated string from shifted, optionally rotated and reversed characters
        private fun decodeChars(
            encoded: CharArray,
            length: Int,
            rotation: Int,
            offset: Int,
            reverse: Boolean
        ): String {
            // index, currentChar and rotation are shared static fields, so concurrent calls
            // without the lock would corrupt each other's loops.
            return synchronized(CharDecoderState.lock) {
                var chars = CharArray(length)
                CharDecoderState.index = 0
                while (CharDecoderState.index < length) {
                    CharDecoderState.currentChar = encoded[CharDecoderState.index]
                    // Char plus Int wraps within 16 bits, so shifting by offset and then by
                    // charShift can wrap past either end of the char range.
                    chars[CharDecoderState.index] = CharDecoderState.currentChar + offset
                    chars[CharDecoderState.index] = chars[CharDecoderState.index] - charShift
                    CharDecoderState.index++
                }
                // Rotates left: with length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b]. A
                // rotation greater than length makes arraycopy throw.
                if (rotation > 0) {
                    CharDecoderState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - CharDecoderState.rotation, CharDecoderState.rotation)
                    System.arraycopy(copy, CharDecoderState.rotation, chars, 0, length - CharDecoderState.rotation)
                }
                // Reversal runs after rotation, so the two steps do not commute.
                if (reverse) {
                    val reversed = CharArray(length)
                    CharDecoderState.index = 0
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1]
                        CharDecoderState.index++
                    }
                    chars = reversed
                }
                String(chars)
            }
        }

        // Rebuilds an obfuscated string from running sums over encodedBytes
        private fun decodeBytes(lengthSeed: Int, offsetSeed: Int, startSeed: Short): String {
            // Seeds (1, 0, 1) give start value 106, position 4 and length 37, reading bytes 4 to
            // 39. Seeds (0, 1, 0) give 103, 40 and 11, reading 40 to 49, the last entry.
            var value = startSeed * 3 + 103
            var position = offsetSeed * 36 + 4
            val length = lengthSeed * 26 + 11
            val source = encodedBytes
            val result = ByteArray(length)
            val last = length - 1
            for (index in 0 until length) {
                result[index] = value.toByte()
                // The loop breaks before the last read, so length bytes are written from length -
                // 1 reads, and position never goes past the array.
                if (index == last) {
                    break
                }
                value = value + source[position] - 3
                position++
            }
            // toByte keeps only the low 8 bits of value, and ISO-8859-1 maps each byte to one
            // char, so the string has exactly length chars.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
