/*
 * Paints a solid colored block behind each line of text, stretched past the text on both sides by
 * a horizontal padding. The XML constructor reads color, padding and optional initial text from
 * styled attributes. setHighlightedText then wraps the text in a span whose drawBackground runs
 * once per laid-out line, measures the visible text and fills a rectangle behind it. The span
 * reads the padding from the enclosing view at draw time, but copies the color when it is built.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ch.melrivel.payment.R;

/**
 * TextView that has a highlighted background area around its labels
 */

public class MelrivelHighlightedTextView extends AppCompatTextView {
    private int horizontalPadding = 0;
    private int highlightColor = 0xFF000000;

    public MelrivelHighlightedTextView(Context context) {
        this(context, null);
    }

    public MelrivelHighlightedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MelrivelHighlightedTextView);

            // styleable indices: 0 highlight color, 1 horizontal padding, 2 highlighted text
            this.horizontalPadding = attributes.getDimensionPixelSize(1, 0);

            setShadowLayer(this.horizontalPadding, 0, 0, Color.TRANSPARENT);
            // Insets the text by the same padding that widens the rectangle, so a rectangle
            // starting padding pixels left of the line still falls inside the view.
            setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);

            // Falls back to opaque black when the attribute is absent. It is read before the
            // initial text is applied because the span copies the color when it is constructed.
            this.highlightColor = attributes.getColor(0, this.highlightColor);

            CharSequence text = attributes.getText(2);

            if (text != null) {
                setHighlightedText(text);
            }

            // it's very important that you recycle the TypedArray after you're donig with it for reusing in future
            attributes.recycle();
        }
    }

    public void setHighlightedText(CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new HighlightedSpan(highlightColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    class HighlightedSpan implements LineBackgroundSpan {
        private final Rect highlightRect = new Rect();
        private final Paint highlightPaint;
        private MelrivelHighlightedTextView textView = MelrivelHighlightedTextView.this;

        HighlightedSpan(int highlightColor) {
            highlightPaint = new Paint();
            highlightPaint.setColor(highlightColor);
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
            // Walks back past trailing whitespace, including a line's newline, so the block ends
            // at the last visible character; for "Pay \n" with start 0 and end 5, i stops at 2. An
            // all-whitespace line leaves i at start - 1, which gives width 0 and a block only as
            // wide as the two paddings.
            int i = end - 1;
            for (; i >= start; i--) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    break;
                }
            }

            int lineWidth = Math.round(p.measureText(text, start, i + 1));
            highlightRect.set(left - textView.horizontalPadding, top, left + lineWidth + textView.horizontalPadding, bottom);
            c.drawRect(highlightRect, highlightPaint);
        }
    }
}
