/*
 * Binds the four notification switches of the notification settings step on top of the shared
 * registration bindings, and clears them on unbind. All four are required lookups, so the layout
 * must provide each switch id.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class NotificationSettingsOnboardingFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
  private NotificationSettingsOnboardingFragment target;

  public NotificationSettingsOnboardingFragment_ViewBinding(NotificationSettingsOnboardingFragment target, View source) {
    // The superclass binds the shared title, body text and button fields first and keeps its own
    // target reference.
    super(target, source);

    // This subclass keeps a separately typed target, because the base class's field is private.
    this.target = target;

    target.accountSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_account_switch, "field 'accountSwitch'", SwitchCompat.class);
    target.paymentSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_payments_switch, "field 'paymentSwitch'", SwitchCompat.class);
    target.productSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_product_switch, "field 'productSwitch'", SwitchCompat.class);
    target.marketingSwitch = Utils.findRequiredViewAsType(source, R.id.notification_settings_marketing_switch, "field 'marketingSwitch'", SwitchCompat.class);
  }

  @Override
  public final void unbind() {
    NotificationSettingsOnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSwitch = null;
    target.paymentSwitch = null;
    target.productSwitch = null;
    target.marketingSwitch = null;

    // Subclass fields are cleared first. The base unbind then clears the shared fields and throws
    // if it was already called.
    super.unbind();
  }
}
