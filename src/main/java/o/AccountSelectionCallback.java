/*
 * Opens the detail screen for a funding source picked in the manage-accounts list. A bank account
 * goes to the bank account details activity, with a flag saying whether only one account remains.
 * A credit card goes to the credit card details activity. Both are started through the fragment's
 * bankAccountLauncher.
 */
package o;

import android.content.Intent;

import ch.melrivel.payment.sc.ui.activities.settings.SettingsBankAccountDetailsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreditCardDetailsActivity;
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;

import common.BankAccount;
import common.CreditCard;

import java.util.List;

import shared.FundingSource;

public final class AccountSelectionCallback implements FundingRadioViewBase.DetailsSelectedListener
{
    private SettingsManageAccountsFragment fragment;
    /**
     * Held by reference, so its size is read when an item is clicked, not when the callback is
     * built.
     */
    private List accounts;
    
    public AccountSelectionCallback(final SettingsManageAccountsFragment fragment, final List accounts) {
        this.fragment = fragment;
        this.accounts = accounts;
    }
    
    @Override
    public final void onDetailsSelected(final Object o) {
        final SettingsManageAccountsFragment fragment = this.fragment;
        final List accounts = this.accounts;
        final FundingSource fundingSource = (FundingSource)o;
        // Set before any launch, so a funding source of neither type still sets it but launches
        // nothing.
        fragment.setNavigatedAway(true);
        if (fundingSource instanceof BankAccount) {
            final Intent intent = new Intent(fragment.requireContext(), SettingsBankAccountDetailsActivity.class);
            intent.putExtra("account", (BankAccount)fundingSource);
            boolean b = true;
            // The flag is true only for exactly one entry: size 1 gives true, and size 0 or 2
            // gives false.
            if (accounts.size() != 1) {
                b = false;
            }
            intent.putExtra("hasOnlyOneValidAccountLeft", b);
            fragment.bankAccountLauncher.launch(intent);
        }
        else if (fundingSource instanceof CreditCard) {
            final Intent intent2 = new Intent(fragment.requireContext(), SettingsCreditCardDetailsActivity.class);
            intent2.putExtra("creditCard", (CreditCard)fundingSource);
            fragment.bankAccountLauncher.launch(intent2);
            return;
        }
    }
}
