/*
 * Binds the PIN step's two input layouts, biometric checkbox and base layout on top of the shared
 * registration bindings, and clears them on unbind. These four lookups are required, so the PIN
 * layout must contain each id, while the shared fields stay optional through the superclass.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class PinDefinitionFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
    private PinDefinitionFragment target;

    public PinDefinitionFragment_ViewBinding(PinDefinitionFragment target, View source) {
        // The base binding runs first and fills title, bodyText and continueButtons.
        super(target, source);

        this.target = target;

        target.pinInput = Utils.findRequiredViewAsType(source, R.id.pinInput, "field 'pinInput'", TextInputLayout.class);
        target.pinRepeatInput = Utils.findRequiredViewAsType(source, R.id.pinRepeatInput, "field 'pinRepeatInput'", TextInputLayout.class);
        target.cbUseBiometric = Utils.findRequiredViewAsType(source, R.id.cbUseBiometric, "field 'cbUseBiometric'", CheckBox.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PinDefinitionFragment target = this.target;
        // Calling unbind twice throws, and the check comes before any field is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.pinInput = null;
        target.pinRepeatInput = null;
        target.cbUseBiometric = null;
        target.baseLayout = null;

        // The base unbind runs last and clears the shared fields.
        super.unbind();
    }
}
