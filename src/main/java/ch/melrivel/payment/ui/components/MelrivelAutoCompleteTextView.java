package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete field whose dropdown can be held back, e.g. while KeyboardFriendlyScrollView
 * scrolls the field above the keyboard, and shown once the scroll ends.
 */
public class MelrivelAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private boolean disableDropDown;

    public MelrivelAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public MelrivelAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public MelrivelAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisableDropDown(boolean disableDropDown) {
        this.disableDropDown = disableDropDown;
    }

    public void enableAndShowDropDown() {
        disableDropDown = false;
        showDropDown();
    }

    @Override
    public void showDropDown() {
        if (!disableDropDown) {
            super.showDropDown();
        }
    }
}
