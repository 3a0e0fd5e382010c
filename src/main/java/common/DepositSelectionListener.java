package common;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;
import ch.melrivel.payment.sc.ui.helpers.FundingView;

import shared.FundingSource;

/**
 * A tapped deposit account becomes the default deposit (with the withdrawal default as it is); the
 * tap only recorded it, so the radios are set here (the previous one again if the backend refuses).
 */
public final class DepositSelectionListener implements FundingRadioViewBase.SelectionChangedListener<FundingSource> {
    private final SettingsManageAccountsFragment fragment;

    public DepositSelectionListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(FundingSource oldSelection, FundingSource newSelection) {
        FundingView previous = fragment.depositContainer.views.get(oldSelection);
        if (previous != null) {
            previous.setRadioChecked(false);
        }
        fragment.depositContainer.setSelectedItem(newSelection);
        fragment.manageAccountsPresenter.changeDefaultAccounts(newSelection, fragment.withdrawalContainer.selectedItem,
                () -> fragment.depositContainer.setSelectedItem(oldSelection));
    }
}
