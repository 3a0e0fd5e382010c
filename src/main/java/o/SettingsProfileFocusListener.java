/*
 * Focus listener that passes each focus gain or loss on its view to the profile fragment's
 * presenter.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class SettingsProfileFocusListener implements View.OnFocusChangeListener {

    private SettingsProfileFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // The presenter receives only the focus flag, not which view changed.
        fragment.presenter.onFocusChanged(focused);
    }

    public SettingsProfileFocusListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }
}
