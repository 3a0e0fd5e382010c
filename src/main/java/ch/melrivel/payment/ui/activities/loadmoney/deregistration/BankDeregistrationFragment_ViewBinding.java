/*
 * ButterKnife binder that fills BankDeregistrationFragment's view fields from an inflated view and
 * nulls them again on unbind. It keeps a reference to the fragment between the two calls.
 */
package ch.melrivel.payment.ui.activities.loadmoney.deregistration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class BankDeregistrationFragment_ViewBinding implements Unbinder {
    private BankDeregistrationFragment target;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type,
     * so a layout change fails here instead of leaving a null field.
     */
    public BankDeregistrationFragment_ViewBinding(BankDeregistrationFragment target, View source) {
        this.target = target;

        target.ibanTitle = Utils.findRequiredViewAsType(source, R.id.ibanTitle, "field 'ibanTitle'", TextView.class);
        target.ibanLock = Utils.findRequiredViewAsType(source, R.id.ibanLock, "field 'ibanLock'", ImageView.class);
        target.ibanContainer = Utils.findRequiredView(source, R.id.ibanContainer, "field 'ibanContainer'");
        target.ibanInput = Utils.findRequiredViewAsType(source, R.id.ibanInput, "field 'ibanInput'", TextInputLayout.class);
        target.deregistrationButton = Utils.findRequiredViewAsType(source, R.id.deregistrationButton, "field 'deregistrationButton'", Button.class);
    }

    @Override
    public void unbind() {
        BankDeregistrationFragment target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any repeated call hits the check
        // above.
        this.target = null;

        target.ibanTitle = null;
        target.ibanLock = null;
        target.ibanContainer = null;
        target.ibanInput = null;
        target.deregistrationButton = null;
    }
}
