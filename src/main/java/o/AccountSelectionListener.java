package o;

import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;
import ch.melrivel.payment.sc.ui.helpers.FundingView;

import shared.RegistrationAccount;

/**
 * A tapped bank account becomes the one to add: its radio is the checked one (the tap only recorded it) and
 * the add button turns on.
 */
public final class AccountSelectionListener implements FundingRadioViewBase.SelectionChangedListener<RegistrationAccount> {
    private final ScSettingsAddBankAccountFragment fragment;

    public AccountSelectionListener(ScSettingsAddBankAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(RegistrationAccount oldSelection, RegistrationAccount newSelection) {
        FundingView previous = fragment.accountsContainer.views.get(oldSelection);
        if (previous != null) {
            previous.setRadioChecked(false);
        }
        fragment.accountsContainer.setSelectedItem(newSelection);
        fragment.addButton.setEnabled(true);
    }
}
