/*
 * A Runnable that, when run, passes the fragment's addBankAccountFAB to the static
 * SettingsManageAccountsFragment.hideFab helper, using the fragment given at construction.
 */
package o;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

public final class AddAccountFabRunnable implements Runnable {
    private SettingsManageAccountsFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        SettingsManageAccountsFragment.hideFab(this.fragment.addBankAccountFAB);
    }

    public AddAccountFabRunnable(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }
}
