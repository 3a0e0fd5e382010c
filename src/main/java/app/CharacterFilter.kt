/*
 * Strips each character that the subclass's isAllowed rejects from text entering an Android text
 * field, keeping the accepted ones in order.
 */
package app

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

abstract class CharacterFilter : InputFilter {

    protected abstract fun isAllowed(character: Char): Boolean

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val thisSource: SpannableStringBuilder = SpannableStringBuilder(source, start, end)
        var valid = true
        var index = 0
        while (index < thisSource.length) {
            if (!isAllowed(thisSource[index])) {
                thisSource.delete(index, index + 1)
                // Deleting shifts the next character into this index, so stepping back lets the
                // following increment recheck it; "a1b" with digits rejected gives "ab".
                index--
                valid = false
            }
            index++
        }
        // null keeps the original input unchanged
        return if (valid) null else thisSource
    }
}
