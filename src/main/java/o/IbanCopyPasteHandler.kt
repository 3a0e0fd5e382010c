/*
 * Handles paste into an IBAN field by reading the first clipboard item as text and decoding a
 * short prefix string at run time. It replaces the field's whole text with the clipboard text only
 * when that text starts with the prefix and the caret sits at offset 2. paste() relies on
 * decryptString, which runs a 16-round block decode under a shared lock using a copy of the
 * companion key.
 */
package o

import android.content.ClipboardManager
import android.graphics.PointF
import android.widget.EditText

import ch.melrivel.payment.ui.components.iban.IbanAutoCompleteTextView

public class IbanCopyPasteHandler(

    private val ibanEditText: EditText,

    private val clipboardHelperService: ClipboardHelperService,

    ) : IbanAutoCompleteTextView.CopyPasteHandler() {

    /**
     * Returns true only when it has replaced the field text; otherwise the field is left untouched
     * and it returns false.
     */
    override fun paste(): Boolean {

        val clipboard =

            clipboardHelperService.context.getSystemService(ClipboardManager::class.java)

        val pastedText = if (clipboard?.hasPrimaryClip() == true) {

            // A missing clipboard service, an empty clip or a first item without text all become
            // the empty string, which never passes the prefix test because the decoded prefix has
            // two characters.
            clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""

        } else {

            ""

        }

        val selectionStart = ibanEditText.selectionStart

        // Evaluates to 2.
        val length = PointF.length(0.0f, 0.0f)

        // The zero vector has length 0.0, so this takes the middle branch and yields 0 + 2 = 2,
        // the number of decoded characters kept.
        val prefixLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 2

        val decoded = arrayOfNulls<Any>(1)

        decryptString(prefixLength, intArrayOf(1537598670, 1479315947), decoded)

        val prefix = (decoded[0] as String).intern()

        // The match is case-sensitive, and the whole text is replaced rather than inserted at the
        // caret.
        val state = if (pastedText.startsWith(prefix, false) && selectionStart == 2) {

            ibanEditText.setText(pastedText)

            true

        } else {

            false

        }

        return state

    }

    companion object {

        /**
         * Eighteen entries: the rounds use entries 0 to 15, and the last two are mixed into the
         * halves after the loop; the array is public and mutable, so decryptString works on a
         * clone.
         */
        @JvmField
        var cipherKey = intArrayOf(-99528056, 1005208318, -1451897522, 1620111811, -1085875798, 894748050, 1498072753,
            -59950436, -396347883, 1462795802, -1512561167, 1884578762, -202899533, -997994839, -729789014, -124662503,
            -250606396, 1934504597)

        // Decodes an obfuscated string constant into out[0].
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {

            val result: String

            // StringCipher.index, left and right are shared static fields, so the lock keeps
            // concurrent decodes from overwriting each other's state.
            synchronized(StringCipher.lock) {

                val block = CharArray(4)

                // Each pair of ints becomes four chars, so two ints give a single block of four
                // chars, of which only the first length are kept.
                val chars = CharArray(data.size shl 1)

                val key = cipherKey.clone()

                StringCipher.index = 0

                while (StringCipher.index < data.size) {

                    block[0] = (data[StringCipher.index] shr 16).toChar()

                    block[1] = data[StringCipher.index].toChar()

                    block[2] = (data[StringCipher.index + 1] shr 16).toChar()

                    block[3] = data[StringCipher.index + 1].toChar()

                    StringCipher.left = (block[0].code shl 16) + block[1].code

                    StringCipher.right = (block[2].code shl 16) + block[3].code

                    // The key copy is permuted before and after each block, so any later block
                    // sees a different key order.
                    StringCipher.permuteKey(key)

                    for (round in 0 until 16) {

                        StringCipher.left = StringCipher.left xor key[round]

                        StringCipher.right = StringCipher.feistel(StringCipher.left) xor StringCipher.right

                        val swap = StringCipher.left

                        StringCipher.left = StringCipher.right

                        StringCipher.right = swap

                    }

                    // Undoes the final swap of the loop, then mixes key entries 16 and 17 into the
                    // two halves.
                    val swap = StringCipher.left

                    StringCipher.left = StringCipher.right

                    StringCipher.right = swap

                    StringCipher.right = swap xor key[16]

                    StringCipher.left = StringCipher.left xor key[17]

                    block[0] = (StringCipher.left ushr 16).toChar()

                    block[1] = StringCipher.left.toChar()

                    block[2] = (StringCipher.right ushr 16).toChar()

                    block[3] = StringCipher.right.toChar()

                    StringCipher.permuteKey(key)

                    chars[StringCipher.index shl 1] = block[0]

                    chars[(StringCipher.index shl 1) + 1] = block[1]

                    chars[(StringCipher.index shl 1) + 2] = block[2]

                    chars[(StringCipher.index shl 1) + 3] = block[3]

                    StringCipher.index += 2

                }

                // Cuts the decoded buffer to the requested length, dropping the rest of the last
                // block.
                result = String(chars, 0, length)

            }

            out[0] = result

        }

    }

}
