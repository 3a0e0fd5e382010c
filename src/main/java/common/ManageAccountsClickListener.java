/*
 * Click handler that takes the manage-accounts settings fragment out of edit mode and into
 * selection mode; the clicked view is ignored.
 */
package common;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

public final class ManageAccountsClickListener implements View.OnClickListener {
  private SettingsManageAccountsFragment fragment;
  
  @Override
  public final void onClick(View view) {
    // The fragment given to the constructor is used without a null check, so it must not be null.
    SettingsManageAccountsFragment settingsManageAccountsFragment = this.fragment;
    settingsManageAccountsFragment.setEditMode(false);
    settingsManageAccountsFragment.setSelectionMode(true);
  }
  
  public ManageAccountsClickListener(SettingsManageAccountsFragment fragment) {
    this.fragment = fragment;
  }
}
