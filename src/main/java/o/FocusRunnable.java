/*
 * Hides the soft keyboard for the view that has focus in the profile fragment's activity.
 */
package o;

import android.app.Activity;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class FocusRunnable implements Runnable {
    private SettingsProfileFragment fragment;

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and then nothing is done.
        if (activity != null) {
            KeyboardHelper.hideKeyboard(activity.getCurrentFocus());
        }
    }

    public FocusRunnable(SettingsProfileFragment settingsProfileFragment) {
        this.fragment = settingsProfileFragment;
    }
}
