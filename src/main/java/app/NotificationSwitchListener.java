/*
 * Passes each checked-state change of a switch to the static
 * SettingsNotificationSettingsFragment.onSwitchChanged, together with the fragment captured at
 * construction. The button itself is not passed on.
 */
package app;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsNotificationSettingsFragment fragment;

    public NotificationSwitchListener(SettingsNotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsNotificationSettingsFragment.onSwitchChanged(this.fragment, isChecked);
    }
}
