package common;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The look of the phone number field in the system alert dialogs: centred on one line, as an input
 * or as plain info text.
 */
public final class ViewStyles {
    private ViewStyles() {
    }

    /** The number as an input: one line, centred, the cursor after the text. */
    public static void applyEditStyle(EditText editText) {
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        editText.setSelection(editText.length());
    }

    /** The number as info text: one line, centred, cut at the end when too long. */
    public static void applyTextStyle(TextView textView) {
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
