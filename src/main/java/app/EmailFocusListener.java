/*
 * Focus listener for the security-contact email field: when the field loses focus with text that
 * fails email validation, it sets an error message on the fragment's email input.
 */
package app;

import android.view.View;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.SecurityContactDefinitionFragment;
import o.DataValidator;

public final class EmailFocusListener implements View.OnFocusChangeListener
{
    private SecurityContactDefinitionFragment fragment;
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final SecurityContactDefinitionFragment fragment = this.fragment;
        // Validation runs on every focus change, including when the field gains focus, but its
        // result is used only when focus leaves.
        final boolean valid = DataValidator.isValidEmail(fragment.email.getText().toString());
        if (!hasFocus && !valid) {
            fragment.emailInput.setError(fragment.getString(R.string.pkapp_PIN_Eingabe_Sicherheitskontakt_01c_1));
        }
    }
    
    public EmailFocusListener(final SecurityContactDefinitionFragment fragment) {
        this.fragment = fragment;
    }
}
