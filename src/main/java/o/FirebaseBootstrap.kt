/*
 * Initializes the default Firebase app when the application-scoped instance is built, with an API
 * key produced at runtime by a private decoder. It also exposes the pending messaging token task.
 * The decoder reads a shared character table and width from companion fields and walks the input
 * two characters at a time. It keeps its loop position and pair values in a shared state object,
 * so it runs under that object's lock. Every character gets a final XOR mask.
 */
package o

import android.content.Context
import android.view.View
import android.view.ViewConfiguration

import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import app.DecoderState as StringCipherState

@ApplicationScoped
class FirebaseBootstrap @Inject constructor(@ApplicationContext context: Context) {

    init {
        val firebaseOptions = FirebaseOptions.Builder()
            .setApplicationId("1:000000000000:android:0000000000000000")
            .setApiKey(decode(CharArray(0), 39 - (ViewConfiguration.getLongPressTimeout() shr 16), (View.getDefaultSize(0, 0) + 80).toByte()).intern())
            .setGcmSenderId("")
            .setProjectId("example-project")
            .build()
        // Registers the built options as the default app for this context.
        // FirebaseMessaging.getInstance in fetchToken works against that default app.
        FirebaseApp.initializeApp(context, firebaseOptions)
    }

    companion object {
        /**
         * Width of the square grid: a code splits into row = code / width and column = code %
         * width, and its table index is row * width + column. With width 6, code 14 gives row 2,
         * column 2, index 14.
         */
        @JvmField
        var cipherWidth: Char = '\u0006'
        private var counter = 0
        private var lastCounter = 1
        @JvmField
        var cipherTable: CharArray = charArrayOf()

        @JvmStatic
        fun fetchToken(): Task<String> {
            val first = counter + 11
            lastCounter = first % 128
            val token = FirebaseMessaging.getInstance().token
            val second = counter + 41
            lastCounter = second % 128
            // Opaque branch: counter is never changed, so this is not taken.
            if (second % 2 == 0) {
                38 / 0
            }
            return token
        }

        // Decodes a string stored as character pairs over [cipherTable], then XOR-masked.
        @JvmStatic
        private fun decode(encoded: CharArray, length: Int, shift: Byte): String {
            // Position, pair characters and rows and columns live in shared state, so concurrent
            // decodes without this lock would overwrite each other's loop variables.
            synchronized(StringCipherState.lock) {
                val table = cipherTable
                val width = cipherWidth.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one trailing character outside the pairs, and it is only
                // shifted down. Length 5 gives pairedLength 4, with index 4 handled here.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    StringCipherState.position = 0
                    while (StringCipherState.position < pairedLength) {
                        StringCipherState.first = encoded[StringCipherState.position]
                        StringCipherState.second = encoded[StringCipherState.position + 1]
                        // Identical pairs skip the table and are each shifted down.
                        if (StringCipherState.first == StringCipherState.second) {
                            decoded[StringCipherState.position] = (StringCipherState.first.code - shift).toChar()
                            decoded[StringCipherState.position + 1] = (StringCipherState.second.code - shift).toChar()
                        } else {
                            StringCipherState.firstRow = StringCipherState.first.code / width
                            StringCipherState.firstColumn = StringCipherState.first.code % width
                            StringCipherState.secondRow = StringCipherState.second.code / width
                            StringCipherState.secondColumn = StringCipherState.second.code % width
                            // Same column: both rows step back one, wrapping row 0 to width - 1;
                            // with width 6, (0 + 5) % 6 = 5.
                            if (StringCipherState.firstColumn == StringCipherState.secondColumn) {
                                StringCipherState.firstRow = (StringCipherState.firstRow + width - 1) % width
                                StringCipherState.secondRow = (StringCipherState.secondRow + width - 1) % width
                                decoded[StringCipherState.position] =
                                    table[StringCipherState.firstRow * width + StringCipherState.firstColumn]
                                decoded[StringCipherState.position + 1] =
                                    table[StringCipherState.secondRow * width + StringCipherState.secondColumn]
                            } else if (StringCipherState.firstRow == StringCipherState.secondRow) {
                                StringCipherState.firstColumn = (StringCipherState.firstColumn + width - 1) % width
                                StringCipherState.secondColumn = (StringCipherState.secondColumn + width - 1) % width
                                decoded[StringCipherState.position] =
                                    table[StringCipherState.firstRow * width + StringCipherState.firstColumn]
                                decoded[StringCipherState.position + 1] =
                                    table[StringCipherState.secondRow * width + StringCipherState.secondColumn]
                            } else {
                                decoded[StringCipherState.position] =
                                    table[StringCipherState.firstRow * width + StringCipherState.secondColumn]
                                decoded[StringCipherState.position + 1] =
                                    table[StringCipherState.secondRow * width + StringCipherState.firstColumn]
                            }
                        }
                        // The loop stops at pairedLength, which is even, so position + 1 never
                        // passes the paired part.
                        StringCipherState.position += 2
                    }
                }
                // The mask applies to every character, including the trailing one and identical
                // pairs, after the pair step.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
