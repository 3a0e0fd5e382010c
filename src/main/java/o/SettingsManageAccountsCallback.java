/*
 * Listens for funding selection changes in the manage-accounts settings screen. On each change it
 * asks the presenter to switch to the newly selected option's id, paired with the id of the
 * withdrawal container's current selection.
 */
package o;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

public final class SettingsManageAccountsCallback implements FundingRadioViewBase.OnSelectionChangedListener {
    private SettingsManageAccountsFragment fragment;

    public SettingsManageAccountsCallback(SettingsManageAccountsFragment settingsManageAccountsFragment) {
        this.fragment = settingsManageAccountsFragment;
    }

    @Override
    public final void onSelectionChanged(Object newValue, Object oldValue) {
        SettingsManageAccountsFragment settingsManageAccountsFragment = this.fragment;
        FundingOption selectedOption = (FundingOption) newValue;
        FundingOption previousOption = (FundingOption) oldValue;
        // Both values arrive as Object and are cast to FundingOption, so any other type throws
        // ClassCastException. The previous option is handed to AccountChangeCallback along with
        // the fragment.
        settingsManageAccountsFragment.manageAccountsPresenter.changeAccount(selectedOption.id, SettingsManageAccountsFragment.idOf((FundingOption) settingsManageAccountsFragment.withdrawalContainer.selectedItem), new AccountChangeCallback(settingsManageAccountsFragment, previousOption));
    }
}
