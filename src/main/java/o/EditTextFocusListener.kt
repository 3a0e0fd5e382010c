/*
 * When an EditText with fewer than two characters gains focus, replaces its text with decode's
 * result and adds a cursor-to-end watcher once per view. decode holds CharDecoder's lock because
 * it works through CharDecoder's shared position and step fields.
 */
package o

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import java.util.Collections
import java.util.WeakHashMap

class EditTextFocusListener : View.OnFocusChangeListener {
    /**
     * Weak keys let watched views be garbage-collected, and set membership keeps one watcher per
     * view.
     */
    private val watchedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (view is EditText) {
                if (view.text.toString().length < 2) {
                    if (watchedViews.add(view)) {
                        view.addTextChangedListener(CursorToEndWatcher(view))
                    }
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Sign of the uptime: -1, 0 or 1, so 5000 gives 1.
                    val sign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
                    val result = arrayOfNulls<Any>(1)
                    decode(sign, charArrayOf('\u3fdc', '\u3f9f', '\u890f', '\ue69e', '\u6ab8', '\u6c9b'), result)
                    view.setText((result[0] as String).intern())
                }
            }
        }
    }

    companion object {
        @JvmField
        var decryptKey: Long = 8868717816871088089L

        private fun decode(sign: Int, chars: CharArray, result: Array<Any?>) {
            val text = synchronized(CharDecoder.lock) {
                val buffer = CharDecoder.transform(decryptKey, chars, sign)
                CharDecoder.position = 4
                while (CharDecoder.position < buffer.size) {
                    CharDecoder.step = CharDecoder.position - 4
                    // Each char from index 4 on is XORed with one of the first four chars in
                    // rotation and with its offset times decryptKey. The first four chars are then
                    // dropped.
                    buffer[CharDecoder.position] = (buffer[CharDecoder.position].code.toLong() xor buffer[CharDecoder.position % 4].code.toLong() xor (CharDecoder.step * decryptKey)).toInt().toChar()
                    CharDecoder.position++
                }
                String(buffer, 4, buffer.size - 4)
            }
            result[0] = text
        }
    }
}
