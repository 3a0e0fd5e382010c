package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;

/**
 * Ignores the clicked view and forwards to the fragment's static handler with the fragment given
 * at construction.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
  private SettingsNotificationSettingsFragment fragment;
  
  public NotificationSettingsClickListener(SettingsNotificationSettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    SettingsNotificationSettingsFragment.onNotificationSettingsClick(this.fragment);
  }
}
