/*
 * Date picker subclass whose context is wrapped in a theme style for its number pickers. After
 * inflation it hands each direct child to the helper's hideChild.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.payment.R;

import helpers.DatePickerChildHelper;

public class DatePicker extends android.widget.DatePicker {
    public DatePicker(@ApplicationContext Context context) {
        // Passes null attributes, so only the wrapped theme and the defaults shape this picker.
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final DatePickerChildHelper childHelper = new DatePickerChildHelper();

        // Only direct children are visited, not their descendants.
        for (int i = 0; i < getChildCount(); ++i) {
            final View view = getChildAt(i);
            childHelper.hideChild(view);
        }
    }
}
