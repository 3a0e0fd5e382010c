/*
 * Keeps the cursor of the watched field after the last character whenever its text changes.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

public class CursorToEndWatcher internal constructor(private val view: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Casts the view on every change, and throws if it is not an EditText.
     */
    override fun afterTextChanged(s: Editable) {
        (this.view as EditText).setSelection(s.length)
    }
}
