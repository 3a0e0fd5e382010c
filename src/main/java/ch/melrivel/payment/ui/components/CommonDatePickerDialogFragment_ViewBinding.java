/*
 * Binds the date picker, padded layout and buttons holder of the date dialog to their fields, on
 * top of the parent dialog's bindings, and clears them again on unbind.
 */
package ch.melrivel.payment.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.DefaultMelrivelDialogFragment_ViewBinding;

public class CommonDatePickerDialogFragment_ViewBinding extends DefaultMelrivelDialogFragment_ViewBinding {
    private CommonDatePickerDialogFragment target;

    public CommonDatePickerDialogFragment_ViewBinding(CommonDatePickerDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field if the view is absent or of another
        // type.
        target.date = Utils.findRequiredViewAsType(source,
                R.id.date, "field 'date'", DatePicker.class);
        target.layoutWithPadding = Utils.findRequiredViewAsType(source,
                R.id.layoutWithPadding, "field 'layoutWithPadding'", RelativeLayout.class);
        target.buttonsHolder = Utils.findRequiredViewAsType(source,
                R.id.buttonsHolder, "field 'buttonsHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        final CommonDatePickerDialogFragment target = this.target;
        // A second unbind finds the target null and throws, so each binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.date = null;
        target.layoutWithPadding = null;
        target.buttonsHolder = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
