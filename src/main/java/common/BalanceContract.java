package common;

/**
 * The toolbar of the navigation screens, which shows the balance.
 */
public interface BalanceContract {

    interface Screen {
        void showLoading();

        void updateBalance(String balance, String currency);

        void updateToolbar();

        void applyStatusBarStyle();
    }
}
