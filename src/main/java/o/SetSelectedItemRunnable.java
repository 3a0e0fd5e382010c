/*
 * Runnable that selects the given funding source in the fragment's withdrawalContainer. The
 * selection happens only when run is called, not at construction, and it uses the fragment and
 * account captured then.
 */
package o;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

import shared.FundingSource;

public final class SetSelectedItemRunnable implements Runnable {
    private FundingSource account;
    private SettingsManageAccountsFragment fragment;

    public SetSelectedItemRunnable(SettingsManageAccountsFragment settingsManageAccountsFragment, FundingSource financialAccount) {
        this.fragment = settingsManageAccountsFragment;
        this.account = financialAccount;
    }

    @Override
    public final void run() {
        this.fragment.withdrawalContainer.setSelectedItem(this.account);
    }
}
