package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment;

/**
 * Ignores the clicked view and forwards the push-notifications-off button's tap to the fragment's
 * presenter.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
  private SettingsNotificationSettingsFragment fragment;
  
  public NotificationSettingsClickListener(SettingsNotificationSettingsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    this.fragment.presenter.onPushNotificationsOffButtonClicked();
  }
}
