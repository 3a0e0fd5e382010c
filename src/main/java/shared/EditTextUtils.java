package shared;

import android.widget.EditText;

/** Moves the focus into a field, with the cursor after its text. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void focus(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }
}
