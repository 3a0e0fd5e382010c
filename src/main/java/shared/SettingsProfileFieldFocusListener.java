package shared;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

/** Tells the presenter when a personal details or address field gains the focus; a loss is ignored. */
public final class SettingsProfileFieldFocusListener implements View.OnFocusChangeListener {
    private final SettingsProfileFragment fragment;

    public SettingsProfileFieldFocusListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.presenter.handleFocusGained();
        }
    }
}
