/*
 * Handles the result of the manage-accounts activity launched for SettingsManageAccountsFragment
 * by refreshing that fragment's accounts presenter.
 */
package o;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

public final class ManageAccountsResultCallback implements ActivityResultCallback {
    private SettingsManageAccountsFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        SettingsManageAccountsFragment settingsManageAccountsFragment = this.fragment;
        // -1 is Activity.RESULT_OK. Cancelled or other result codes leave the presenter untouched.
        if (((ActivityResult) obj).getResultCode() == -1) {
            settingsManageAccountsFragment.manageAccountsPresenter.refresh();
        }
    }

    public ManageAccountsResultCallback(SettingsManageAccountsFragment settingsManageAccountsFragment) {
        this.fragment = settingsManageAccountsFragment;
    }
}
