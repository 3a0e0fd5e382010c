/*
 * Static setters that assign the presenter, the bank connection service and the image loader
 * factory directly into LoadMoneyAccountsActivity's fields. Each call overwrites its field without
 * checks.
 */
package o;

import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity;

public final class LoadMoneyAccountsActivityInjector {
    /**
     * The three setters touch separate fields, so their order does not matter, but all must run
     * before the activity uses these dependencies.
     */
    public static void setLoadMoneyAccountsPresenter(LoadMoneyAccountsActivity loadMoneyAccountsActivity, LoadMoneyAccountsContract.Presenter loadMoneyAccountsPresenter) {
        loadMoneyAccountsActivity.loadMoneyAccountsPresenter = loadMoneyAccountsPresenter;
    }

    public static void setBankConnectionService(LoadMoneyAccountsActivity loadMoneyAccountsActivity, BankConnectionService bankConnectionService) {
        loadMoneyAccountsActivity.bankConnectionService = bankConnectionService;
    }

    public static void setImageLoaderFactory(LoadMoneyAccountsActivity loadMoneyAccountsActivity, ImageLoaderFactory imageLoaderFactory) {
        loadMoneyAccountsActivity.imageLoaderFactory = imageLoaderFactory;
    }
}
