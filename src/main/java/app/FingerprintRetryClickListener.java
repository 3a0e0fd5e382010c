package app;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * The primary button after a failed fingerprint enrolment: checks the fingerprint box again and
 * runs the enrolment once more with the text of the same field.
 */
public final class FingerprintRetryClickListener implements View.OnClickListener {
    private final FingerprintCheckboxController controller;
    private final Fragment fragment;
    private final EditText editText;

    public FingerprintRetryClickListener(FingerprintCheckboxController controller, Fragment fragment, EditText editText) {
        this.controller = controller;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        FingerprintCheckboxController.findCheckbox(fragment).setChecked(true);
        controller.onFingerprintToggled(fragment, editText);
    }
}
