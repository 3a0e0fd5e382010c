/*
 * Forwards a switch's new checked state to the static
 * SettingsNotificationSettingsFragment.onNotificationSwitchChanged, together with the fragment
 * captured at construction.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;

public final class SettingsNotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsNotificationSettingsFragment fragment;

    public SettingsNotificationSwitchListener(SettingsNotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The CompoundButton argument is unused, so the listener behaves the same whichever switch
        // it is attached to.
        SettingsNotificationSettingsFragment.onNotificationSwitchChanged(this.fragment, checked);
    }
}
