/*
 * Forwards each toggle of the button to the settings notification fragment's static
 * handleCheckedChanged. It passes the fragment given at construction together with the new checked
 * state, so one listener instance serves one fragment.
 */
package common;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsNotificationSettingsFragment fragment;

    public CheckedChangeListener(SettingsNotificationSettingsFragment settingsNotificationSettingsFragment) {
        this.fragment = settingsNotificationSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsNotificationSettingsFragment.handleCheckedChanged(this.fragment, isChecked);
    }
}
