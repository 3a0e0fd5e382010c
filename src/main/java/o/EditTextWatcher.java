package o;

import android.text.Editable;
import android.widget.EditText;

import common.TextWatcherAdapter;

/**
 * Reports each change of the text of one field through onTextChanged().
 */
public abstract class EditTextWatcher extends TextWatcherAdapter {
    protected final EditText text;

    public EditTextWatcher(EditText text) {
        this.text = text;
    }

    public abstract void onTextChanged();

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged();
    }
}
