package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's base text field inside a TextInputLayout; amount and rich text fields build on it.
 */
public class MelrivelTextInputEditText extends TextInputEditText {

    public MelrivelTextInputEditText(Context context) {
        this(context, null);
    }

    public MelrivelTextInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.editTextStyle);
    }

    public MelrivelTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
