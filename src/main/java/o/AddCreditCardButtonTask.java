/*
 * Runnable that hides the add-credit-card FAB of a SettingsManageAccountsFragment. It reads the
 * button from the fragment only when run() executes, not at construction.
 */
package o;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

public final class AddCreditCardButtonTask implements Runnable {
    private SettingsManageAccountsFragment fragment;

    public AddCreditCardButtonTask(SettingsManageAccountsFragment settingsManageAccountsFragment) {
        this.fragment = settingsManageAccountsFragment;
    }

    @Override
    public final void run() {
        SettingsManageAccountsFragment.hideFab(this.fragment.addCreditCardFAB);
    }
}
