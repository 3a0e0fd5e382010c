package common;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;
import ch.melrivel.payment.sc.ui.helpers.FundingView;

import shared.FundingSource;

/**
 * A tapped withdrawal source becomes the default withdrawal (with the deposit default as it is); the
 * tap only recorded it, so the radios are set here (the previous one again if the backend refuses).
 */
public final class WithdrawalSelectionListener implements FundingRadioViewBase.SelectionChangedListener<FundingSource> {
    private final SettingsManageAccountsFragment fragment;

    public WithdrawalSelectionListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(FundingSource oldSelection, FundingSource newSelection) {
        FundingView previous = fragment.withdrawalContainer.views.get(oldSelection);
        if (previous != null) {
            previous.setRadioChecked(false);
        }
        fragment.withdrawalContainer.setSelectedItem(newSelection);
        fragment.manageAccountsPresenter.changeDefaultAccounts(fragment.depositContainer.selectedItem, newSelection,
                () -> fragment.withdrawalContainer.setSelectedItem(oldSelection));
    }
}
