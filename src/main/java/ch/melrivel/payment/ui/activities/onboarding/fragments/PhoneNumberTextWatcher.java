/*
 * Keeps the token resend dialog's continue button in step with the phone number typed into its
 * input field. After each edit it checks the text with DataValidation. A valid number enables the
 * button, re-applies the edit style and is passed to the fragment's phoneNumberListener. Any other
 * text disables the button.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.text.Editable;
import android.widget.EditText;

import common.SimpleTextWatcher;
import common.DataValidation;
import common.ViewStyles;

/**
 * {@link TextWatcher} for the {@link TokenResendDialogFragment}.
 * <p>
 * Enables and disables the continue button depending on the phone number to validate
 */
final class PhoneNumberTextWatcher extends SimpleTextWatcher {
    private TokenResendDialogFragment fragment;
    private EditText editText;

    PhoneNumberTextWatcher(TokenResendDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable counts as invalid input.
        if (editable == null) {
            fragment.continueButton.setEnabled(false);
            return;
        }
        String phoneNumber = editable.toString();
        if (DataValidation.isValid(phoneNumber)) {
            // The watcher is detached while the style is applied and attached again afterwards, so
            // any text change made by the styling cannot call back into this method.
            editText.removeTextChangedListener(this);
            ViewStyles.applyEditStyle(editText);
            editText.addTextChangedListener(this);
            fragment.continueButton.setEnabled(true);
            // The listener is optional; when it is null a valid number only enables the button.
            if (fragment.phoneNumberListener != null) {
                fragment.phoneNumberListener.onPhoneNumberChanged(phoneNumber);
            }
        } else {
            fragment.continueButton.setEnabled(false);
        }
    }

}
