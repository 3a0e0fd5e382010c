/*
 * Debounced click listener that calls the fragment's PIN change handler, ignoring the clicked
 * view; the binding attaches it only when the layout has that button.
 */
package ch.melrivel.payment.ui.activities.settings.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsSecurityFragment_ViewBinding$2 extends DebouncingOnClickListener {
  private SettingsSecurityFragment target;

  SettingsSecurityFragment_ViewBinding$2(SettingsSecurityFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.onPinChangeClick();
  }
}
