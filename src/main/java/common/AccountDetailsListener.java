package common;

import android.content.Intent;

import ch.melrivel.payment.sc.ui.activities.settings.SettingsBankAccountDetailsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreditCardDetailsActivity;
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

import java.util.List;

import shared.FundingSource;

/**
 * A bank account's details button opens its details, saying whether it is the only account left
 * (which cannot be removed), a card's its card details; the details screen's result comes back to
 * the fragment's launcher.
 */
public final class AccountDetailsListener implements FundingRadioViewBase.DetailsSelectedListener<FundingSource> {
    private final SettingsManageAccountsFragment fragment;
    private final List<BankAccount> accounts;

    public AccountDetailsListener(SettingsManageAccountsFragment fragment, List<BankAccount> accounts) {
        this.fragment = fragment;
        this.accounts = accounts;
    }

    @Override
    public void onDetailsSelected(FundingSource selectedItem) {
        if (selectedItem instanceof BankAccount) {
            Intent intent = new Intent(fragment.requireContext(), SettingsBankAccountDetailsActivity.class);
            intent.putExtra("account", (BankAccount) selectedItem);
            intent.putExtra("hasOnlyOneValidAccountLeft", accounts.size() == 1);
            fragment.bankAccountLauncher.launch(intent);
        } else if (selectedItem instanceof CreditCard) {
            Intent intent = new Intent(fragment.requireContext(), SettingsCreditCardDetailsActivity.class);
            intent.putExtra("creditCard", (CreditCard) selectedItem);
            fragment.bankAccountLauncher.launch(intent);
        }
    }
}
