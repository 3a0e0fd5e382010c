package ch.melrivel.payment.ui.activities.settings.profile;

import android.text.Editable;

import shared.SettingsProfileContract;
import common.SimpleTextWatcher;

/**
 * Forwards every change of the email field's text to the presenter once setListeners has installed
 * it.
 */
final class SettingsProfileFragment$2 extends SimpleTextWatcher {
  private SettingsProfileFragment fragment;

  SettingsProfileFragment$2(SettingsProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ((SettingsProfileContract.Presenter) fragment.presenter).onEmailChanged(editable.toString());
  }
}
