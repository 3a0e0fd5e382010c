package common;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

import o.SelectDepositAccountTask;

import shared.FundingSource;

/**
 * A tapped deposit account becomes the default deposit (with the withdrawal default as it is); the
 * tap has checked its radio (o.FundingItemClickListener); the previous one is checked again if the backend refuses.
 */
public final class DepositSelectionListener implements FundingRadioViewBase.SelectionChangedListener<FundingSource> {
    private final SettingsManageAccountsFragment fragment;

    public DepositSelectionListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(FundingSource oldSelection, FundingSource newSelection) {
        fragment.manageAccountsPresenter.changeDefaultAccounts(newSelection, fragment.withdrawalContainer.selectedItem,
                new SelectDepositAccountTask(fragment, oldSelection));
    }
}
