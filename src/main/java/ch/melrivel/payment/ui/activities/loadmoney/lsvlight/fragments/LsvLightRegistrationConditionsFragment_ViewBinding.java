/*
 * Binds the two condition checkboxes, the continue button and the bank banner of the conditions
 * fragment from its root view, and releases them in unbind, which throws if called a second time.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class LsvLightRegistrationConditionsFragment_ViewBinding implements Unbinder {
    private LsvLightRegistrationConditionsFragment target;

    public LsvLightRegistrationConditionsFragment_ViewBinding(LsvLightRegistrationConditionsFragment target, View source) {
        this.target = target;
        // A lookup throws when its view is absent or has another type, so the layout must provide
        // all four ids with matching widget classes.
        target.cbFirstCondition = Utils.findRequiredViewAsType(source, R.id.lsv_light_conditions_checkbox_1, "field 'cbFirstCondition'", CheckBox.class);
        target.cbSecondCondition = Utils.findRequiredViewAsType(source, R.id.lsv_light_conditions_checkbox_2, "field 'cbSecondCondition'", CheckBox.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.lsv_light_bt_conditions_continue, "field 'btnContinue'", Button.class);
        target.bankBanner = Utils.findRequiredViewAsType(source, R.id.iv_lsv_light_bank_banner, "field 'bankBanner'", ImageView.class);
    }

    @Override
    public final void unbind() {
        LsvLightRegistrationConditionsFragment target = this.target;
        if (target != null) {
            // Nulling target before the fields is what sends a repeat call to the exception.
            this.target = null;
            target.cbFirstCondition = null;
            target.cbSecondCondition = null;
            target.btnContinue = null;
            target.bankBanner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
