/*
 * An indeterminate ProgressBar whose constructors chain down to the three-argument one, which
 * always switches it to indeterminate mode.
 */
package ch.melrivel.payment.ui.components.styleguide.various;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's spinning progress indicator: an indeterminate ProgressBar.
 */
public class MelrivelProgressBar extends ProgressBar {

    public MelrivelProgressBar(Context context) {
        this(context, null);
    }

    public MelrivelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public MelrivelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super, so it wins over any progress or indeterminate attribute in the
        // layout XML.
        setIndeterminate(true);
    }
}
