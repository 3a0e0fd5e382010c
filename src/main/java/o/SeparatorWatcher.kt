/*
 * Text watcher that shows a separator after each group of four characters, using replacement
 * spans, without changing the text itself.
 */
package o

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ReplacementSpan

class SeparatorWatcher(private val separator: String) : TextWatcher {

    private val spanLength = 4

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Old separators are removed first, so spans don't pile up or stay at stale positions
        // after an edit.
        val spans = s.getSpans(0, s.length, SeparatorSpan::class.java)
        for (span in spans) {
            s.removeSpan(span)
        }
        val positionOffset = 1
        var position = spanLength
        // Each span covers the last character of a group, and the loop stops before the end, so no
        // separator follows the last group. Example: "12345678" gets one span, on index 3, and
        // with a space separator shows as "1234 5678".
        while (position < s.length) {
            s.setSpan(SeparatorSpan(separator), position - positionOffset, position, Editable.SPAN_EXCLUSIVE_EXCLUSIVE)
            position += spanLength
        }
    }

    class SeparatorSpan(private val delimiter: String) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The width is the separator plus the covered character, which matches what draw
            // paints.
            return (paint.measureText(delimiter, 0, delimiter.length) + paint.measureText(text, start, end)).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.drawText(text.subSequence(start, end).toString() + delimiter, x, y.toFloat(), paint)
        }
    }
}
