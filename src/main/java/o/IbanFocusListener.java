package o;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Opens the IBAN field's list of known IBANs when the field gains focus.
 */
public final class IbanFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view instanceof AutoCompleteTextView
                && ((AutoCompleteTextView) view).getAdapter() != null) {
            ((AutoCompleteTextView) view).showDropDown();
        }
    }
}
