/*
 * Forwards each checked-state change of a compound button to the settings fragment's static
 * handler. It passes the fragment it was created with and the new state, but not the button.
 */
package app;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

public final class SecuritySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsSecurityFragment fragment;

    public SecuritySwitchListener(SettingsSecurityFragment settingsSecurityFragment) {
        this.fragment = settingsSecurityFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsSecurityFragment.onSecuritySwitchChanged(this.fragment, isChecked);
    }
}
