/*
 * Editor action listener for the profile settings screen that clears focus from the phone number
 * field on one specific action id.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class SettingsProfileEditorActionListener implements TextView.OnEditorActionListener {

    private SettingsProfileFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent event) {
        SettingsProfileFragment fragment = this.fragment;
        // Only action id 5 clears focus; every other action passes through untouched.
        if (i == 5) {
            fragment.phoneNumberInput.getEditText().clearFocus();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false;
    }

    public SettingsProfileEditorActionListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }
}
