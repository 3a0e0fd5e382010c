package common

import android.text.InputFilter
import android.text.Spanned

/** An input filter that keeps only the typed characters [isAllowed] accepts. */
abstract class CharFilter : InputFilter {
    abstract fun isAllowed(c: Char): Boolean

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (isAllowed(source[i])) {
                kept.append(source[i])
            }
        }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }
}
