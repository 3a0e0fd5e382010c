/*
 * Binds twelve views of the personal details fragment by resource id into the fragment's fields,
 * from the base layout and form container to the name, birth date, address and email inputs, and
 * nulls them all in unbind. A binding is built once with the root view and can be unbound only
 * once, because a second unbind throws.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public final class LsvLightRegistrationPersonalDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private LsvLightRegistrationPersonalDetailsFragment target;

    public LsvLightRegistrationPersonalDetailsFragment_ViewBinding(LsvLightRegistrationPersonalDetailsFragment target, View source) {
        this.target = target;
        // This lookup is untyped: it checks only that the view exists and applies no class check,
        // unlike the typed lookups below, which throw if the view has another class.
        target.baseLayout = Utils.findRequiredView(source, R.id.load_money_registration, "field 'baseLayout'");
        target.personalDetails = Utils.findRequiredViewAsType(source, R.id.form_personal_details_layout, "field 'personalDetails'", RelativeLayout.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.load_money_lsv_button_send, "field 'buttonNext'", Button.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'etLastName'", EditText.class);
        // Birth date and email are bound as TextInputLayout wrappers rather than EditText, so code
        // that reads their text has to go through the wrapper.
        target.dateOfBirthInput = Utils.findRequiredViewAsType(source, R.id.dateOfBirthInput, "field 'dateOfBirthInput'", TextInputLayout.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.street, "field 'etStreet'", EditText.class);
        target.etStreetNumber = Utils.findRequiredViewAsType(source, R.id.streetNumber, "field 'etStreetNumber'", EditText.class);
        target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.postalCode, "field 'etPostalCode'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'etCity'", EditText.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", TextInputLayout.class);
        target.bankBanner = Utils.findRequiredViewAsType(source, R.id.iv_lsv_light_bank_banner, "field 'bankBanner'", ImageView.class);
    }

    @Override
    public final void unbind() {
        LsvLightRegistrationPersonalDetailsFragment target = this.target;
        if (target != null) {
            // Dropping the reference first turns any repeated call into the exception below
            // instead of a silent second pass.
            this.target = null;
            target.baseLayout = null;
            target.personalDetails = null;
            target.buttonNext = null;
            target.etFirstName = null;
            target.etLastName = null;
            target.dateOfBirthInput = null;
            target.etStreet = null;
            target.etStreetNumber = null;
            target.etPostalCode = null;
            target.etCity = null;
            target.emailInput = null;
            target.bankBanner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
