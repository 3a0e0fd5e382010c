/*
 * Forwards each checked-state change to the static SettingsSecurityFragment.onSwitchChanged with
 * the fragment captured at construction. Only the new checked value is passed, not the button.
 */
package app;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.security.SettingsSecurityFragment;

public final class SecuritySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsSecurityFragment fragment;

    public SecuritySwitchListener(SettingsSecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsSecurityFragment.onSwitchChanged(this.fragment, isChecked);
    }
}
