/*
 * A TextView that heads a group of list rows; each constructor funnels into the three-argument
 * one, and both setters only replace the shown text.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Header line above a group of list rows; its text is the section's description.
 */
public class SectionTitle extends AppCompatTextView {

    public SectionTitle(Context context) {
        this(context, null);
    }

    public SectionTitle(Context context, AttributeSet attrs) {
        // Passing 0 means no default style attribute is read from the theme.
        this(context, attrs, 0);
    }

    public SectionTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderDescription(@StringRes int description) {
        setText(description);
    }

    public void setHeaderDescription(String description) {
        setText(description);
    }
}
