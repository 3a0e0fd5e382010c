package common;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

import o.SetSelectedItemRunnable;

import shared.FundingSource;

/**
 * A tapped withdrawal source becomes the default withdrawal (with the deposit default as it is); the
 * tap has checked its radio (o.FundingItemClickListener); the previous one is checked again if the backend refuses.
 */
public final class WithdrawalSelectionListener implements FundingRadioViewBase.SelectionChangedListener<FundingSource> {
    private final SettingsManageAccountsFragment fragment;

    public WithdrawalSelectionListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(FundingSource oldSelection, FundingSource newSelection) {
        fragment.manageAccountsPresenter.changeDefaultAccounts(fragment.depositContainer.selectedItem, newSelection,
                new SetSelectedItemRunnable(fragment, oldSelection));
    }
}
