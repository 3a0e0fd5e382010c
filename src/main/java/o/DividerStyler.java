/*
 * Walks a view tree and replaces the selection divider of each NumberPicker it finds with the
 * app's vertical divider drawable. applyDividers recurses through LinearLayout children, and
 * setDivider reaches the picker's private divider field by reflection.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

import java.lang.reflect.Field;

import javax.inject.Inject;

public final class DividerStyler {
    @Inject
    public DividerStyler() {
    }

    public final void applyDividers(View view) {
        int i;
        if (view instanceof NumberPicker) {
            setDivider((NumberPicker) view);
            // NumberPicker extends LinearLayout, so after a picker is styled, its own children are
            // searched as well.
            LinearLayout linearLayout = (LinearLayout) view;
            for (i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                if (child != null) {
                    applyDividers(child);
                }
            }
        } else if (view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for (i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child != null) {
                    applyDividers(child);
                }
            }
        }
    }

    private static void setDivider(NumberPicker numberPicker) {
        // Fields are matched by name. If no field matches, the picker is left unchanged.
        for (Field field : NumberPicker.class.getDeclaredFields()) {
            if ("mSelectionDivider".equals(field.getName())) {
                field.setAccessible(true);
                try {
                    field.set(numberPicker, ContextCompat.getDrawable(numberPicker.getContext(), R.drawable.vertical_divider));
                } catch (Exception e) {
                    // The default divider stays if it cannot be replaced.
                }
                // Stops at the first matching field, whether or not the assignment succeeded.
                return;
            }
        }
    }
}
