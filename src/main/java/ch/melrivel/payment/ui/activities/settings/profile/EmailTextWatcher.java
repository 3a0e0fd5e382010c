/*
 * Forwards the email field's text to the fragment's presenter after every edit, including one that
 * empties the field.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import android.text.Editable;

import shared.SettingsProfileContract;
import common.SimpleTextWatcher;

final class EmailTextWatcher extends SimpleTextWatcher {
  private SettingsProfileFragment fragment;

  EmailTextWatcher(SettingsProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ((SettingsProfileContract.Presenter) fragment.presenter).onEmailChanged(editable.toString());
  }
}
