package o;

import android.text.Editable;
import android.widget.EditText;

import common.TextWatcherAdapter;

/**
 * Checks an IBAN field after each edit: once the IBAN has its full length (spaces not counted) its
 * checksum decides whether it is reported valid or invalid.
 */
public final class IbanTextWatcher extends TextWatcherAdapter {
    private final EditText ibanField;
    private final DataValidator validator;
    private final IbanValidationListener listener;

    public interface IbanValidationListener {
        void onIbanEdited();

        void onIbanValid();

        void onIbanInvalid();
    }

    public IbanTextWatcher(EditText ibanField, DataValidator validator, IbanValidationListener listener) {
        this.ibanField = ibanField;
        this.validator = validator;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onIbanEdited();
        String iban = s.toString();
        if (validator.isIbanLengthValid(iban)) {
            if (InputValidator.isIbanChecksumValid(iban)) {
                listener.onIbanValid();
            } else {
                listener.onIbanInvalid();
            }
        }
    }
}
