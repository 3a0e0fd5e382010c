/*
 * Binds the notification-settings fragment's push-off warning, its button and four setting rows
 * into a SettingsNotificationSettingsFragment. The rows are account, payments, product and
 * marketing, each a SwitchCompat with its ConstraintLayout container. The parent
 * AsyncContentLoaderFragment binding is built first through super. Unbind clears this class's
 * fields before releasing the parent.
 */
package ch.melrivel.payment.ui.activities.settings.notificationsettings;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;

public class SettingsNotificationSettingsFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
  private SettingsNotificationSettingsFragment target;

  /**
   * Only a source view is accepted here, with no form that falls back to a window's decor view, so
   * the caller supplies the fragment's root view.
   */
  public SettingsNotificationSettingsFragment_ViewBinding(SettingsNotificationSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // The warning is bound as a plain View without a type check, while the button must be a
    // Button.
    target.pushNotificationsOffWarning = Utils.findRequiredView(source, R.id.pushNotificationsOffWarning, "field 'pushNotificationsOffWarning'");
    target.pushNotificationsOffButton = Utils.findRequiredViewAsType(source, R.id.pushNotificationsOffButton, "field 'pushNotificationsOffButton'", Button.class);
    // Switch and container ids follow the notification_settings_<kind>_switch and _container
    // pattern. The payments rows use "payments" in the id but "payment" in the field names.
    target.accountSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_account_switch, "field 'accountSwitch'", SwitchCompat.class);
    target.accountNotificationSetting = Utils.findRequiredViewAsType(source, R.id.notification_settings_account_container, "field 'accountNotificationSetting'", ConstraintLayout.class);
    target.paymentSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_payments_switch, "field 'paymentSwitch'", SwitchCompat.class);
    target.paymentNotificationSetting = Utils.findRequiredViewAsType(source, R.id.notification_settings_payments_container, "field 'paymentNotificationSetting'", ConstraintLayout.class);
    target.productSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_product_switch, "field 'productSwitch'", SwitchCompat.class);
    target.productNotificationSetting = Utils.findRequiredViewAsType(source, R.id.notification_settings_product_container, "field 'productNotificationSetting'", ConstraintLayout.class);
    target.marketingSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_marketing_switch, "field 'marketingSwitch'", SwitchCompat.class);
    target.marketingNotificationSetting = Utils.findRequiredViewAsType(source, R.id.notification_settings_marketing_container, "field 'marketingNotificationSetting'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingsNotificationSettingsFragment target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotificationsOffWarning = null;
    target.pushNotificationsOffButton = null;
    target.accountSwitch = null;
    target.accountNotificationSetting = null;
    target.paymentSwitch = null;
    target.paymentNotificationSetting = null;
    target.productSwitch = null;
    target.productNotificationSetting = null;
    target.marketingSwitch = null;
    target.marketingNotificationSetting = null;

    super.unbind();
  }
}
