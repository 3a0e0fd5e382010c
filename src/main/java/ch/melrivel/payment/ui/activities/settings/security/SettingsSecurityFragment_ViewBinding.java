/*
 * Connects the security settings fragment to its layout: two switches and a contact row are
 * required, while the PIN change button is optional. The contact row and the PIN change button get
 * debounced listeners that call back into the fragment. The binding keeps both clickable views
 * itself, so unbind can clear the fragment's fields and then detach the listeners.
 */
package ch.melrivel.payment.ui.activities.settings.security;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;

public class SettingsSecurityFragment_ViewBinding implements Unbinder {
  private SettingsSecurityFragment target;

  private View securityContactView;

  private View pinChangeView;

  public SettingsSecurityFragment_ViewBinding(final SettingsSecurityFragment target, View source) {
    this.target = target;

    View view;
    target.useBiometricSwitch = Utils.findRequiredViewAsType(source, R.id.settings_security_biometric_switch, "field 'useBiometricSwitch'", SwitchCompat.class);
    target.allowScreenShotsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_security_allow_screenshots, "field 'allowScreenShotsSwitch'", SwitchCompat.class);
    // The contact row is found once as a plain View and then cast, so the same instance can be
    // stored on the fragment and kept here for detaching its listener.
    view = Utils.findRequiredView(source, R.id.btnSecurityContact, "field 'securityContactButton'");
    target.securityContactButton = Utils.castView(view, R.id.btnSecurityContact, "field 'securityContactButton'", ListRowSubLine.class);
    securityContactView = view;
    view.setOnClickListener(new SettingsSecurityFragment_ViewBinding$1(target));
    // the PIN change button is optional in the layout
    view = source.findViewById(R.id.btnPinChange);
    // Unlike the required lookups, findViewById returns null rather than throwing, so
    // pinChangeView stays null when the layout lacks the button.
    if (view != null) {
      pinChangeView = view;
      view.setOnClickListener(new SettingsSecurityFragment_ViewBinding$2(target));
    }
  }

  @Override
  public void unbind() {
    SettingsSecurityFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useBiometricSwitch = null;
    target.allowScreenShotsSwitch = null;
    target.securityContactButton = null;

    securityContactView.setOnClickListener(null);
    securityContactView = null;
    // This null check matches the optional lookup; without it unbind would fail on layouts with no
    // PIN change button.
    if (pinChangeView != null) {
      pinChangeView.setOnClickListener(null);
      pinChangeView = null;
    }
  }
}
