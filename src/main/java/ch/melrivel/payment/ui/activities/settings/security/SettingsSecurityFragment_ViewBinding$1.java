/*
 * Debounced click listener that ignores the clicked view and calls the fragment's security contact
 * handler; the base class drops rapid repeated clicks before this runs.
 */
package ch.melrivel.payment.ui.activities.settings.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsSecurityFragment_ViewBinding$1 extends DebouncingOnClickListener {
  private SettingsSecurityFragment target;

  SettingsSecurityFragment_ViewBinding$1(SettingsSecurityFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.onSecurityContactClick();
  }
}
